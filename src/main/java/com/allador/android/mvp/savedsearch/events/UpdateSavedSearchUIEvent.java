/*
 * Bus event carrying a saved search after the details screen changed it.
 */
package com.allador.android.mvp.savedsearch.events;

import com.allador.android.entities.SavedSearch;

public class UpdateSavedSearchUIEvent extends SavedSearchUIEvent {
    public UpdateSavedSearchUIEvent(SavedSearch savedSearch) {
        super(savedSearch);
    }
}
