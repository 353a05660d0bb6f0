package com.allador.android.mvp.savedsearch.events;

import com.allador.android.entities.SavedSearch;

/**
 * Base of the bus events a screen posts after it changed a saved search, so other screens can
 * update their copy.
 */
public abstract class SavedSearchUIEvent {

    private final SavedSearch savedSearch;

    public SavedSearchUIEvent(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }

    public SavedSearch getSavedSearch() {
        return savedSearch;
    }
}
