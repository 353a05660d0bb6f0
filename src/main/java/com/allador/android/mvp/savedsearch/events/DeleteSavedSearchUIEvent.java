/*
 * Bus event carrying the saved search just deleted from the details screen.
 */
package com.allador.android.mvp.savedsearch.events;

import com.allador.android.entities.SavedSearch;

public class DeleteSavedSearchUIEvent extends SavedSearchUIEvent {
    public DeleteSavedSearchUIEvent(SavedSearch savedSearch) {
        super(savedSearch);
    }
}
