/*
 * Paged saved-search list event: each SavedSearchDTOList page becomes a ResultList of SavedSearch
 * entities with the page's count. It also carries an isSearch flag that it only stores.
 */
package com.allador.android.data.events.savedsearch;

import com.allador.android.data.dto.ResultList;
import com.allador.android.data.dto.SavedSearchDTOList;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.SavedSearch;

import java.util.List;

public class GetSavedSearchesEvent extends PagedNetworkEvent<ResultList<SavedSearch>,SavedSearchDTOList> {

    /**
     * Public, and also read through isSearch(); false unless the two-argument constructor sets it.
     */
    public boolean isSearch = false;

    public GetSavedSearchesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    public GetSavedSearchesEvent(PagingFilter pagingFilter, boolean isSearch) {
        super(pagingFilter);
        this.isSearch = isSearch;
    }

    @Override
    protected ResultList<SavedSearch> handleResult(SavedSearchDTOList result) {
        // The data list is cast to a raw List before SavedSearch.fromSavedSearchDTO converts it.
        return new ResultList<SavedSearch>(SavedSearch.fromSavedSearchDTO((List) result.getData()), result.getCount());
    }

    public boolean isSearch() {
        return isSearch;
    }
}
