/*
 * Saved-search event adding nothing beyond AbsSavedSearchEvent's DTO conversion.
 */
package com.allador.android.data.events.savedsearch;

public class PutSavedSearchEvent extends AbsSavedSearchEvent {
}
