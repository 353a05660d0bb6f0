/*
 * Saved-search event that adds nothing and relies on AbsSavedSearchEvent's conversion.
 */
package com.allador.android.data.events.savedsearch;

public class GetSavedSearchEvent extends AbsSavedSearchEvent {
}
