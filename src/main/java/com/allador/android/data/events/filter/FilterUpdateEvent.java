/*
 * Plain message carrying a BrowseFilter. Unlike the network events, it has no state or error
 * handling.
 */
package com.allador.android.data.events.filter;

import com.allador.android.entities.BrowseFilter;

public class FilterUpdateEvent {
    BrowseFilter filter;

    public FilterUpdateEvent(BrowseFilter filter) {
        this.filter = filter;
    }

    public BrowseFilter getFilter() {
        return filter;
    }
}
