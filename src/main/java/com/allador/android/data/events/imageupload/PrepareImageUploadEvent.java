/*
 * Upload preparation event with no extra fields, told apart from the message variant only by its
 * type.
 */
package com.allador.android.data.events.imageupload;

public class PrepareImageUploadEvent extends BasePrepareImageUploadEvent {
}
