/*
 * Saved-search event carrying a query string fixed at construction and read through getQuery.
 */
package com.allador.android.data.events.savedsearch;

public class PostSavedSearchEvent extends AbsSavedSearchEvent {

    private final String query;

    public PostSavedSearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
