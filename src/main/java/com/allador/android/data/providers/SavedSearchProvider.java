/*
 * Manages saved and suggested searches through SavedSearchService: listing, fetching by id,
 * creating, updating, deleting and suggesting. Each method enqueues a Retrofit Call with a
 * NetworkEventCallback built from the shared bus and the caller's event. getSavedSearch is
 * overloaded by argument type, taking an id for a single search or a filter for the paged list.
 * The suggestion methods all funnel through a private overload that takes an ApiFilter.
 */
package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.SavedSearchDTO;
import com.pelrevel.common.api.v2.SuggestedSearchDTO;
import com.allador.android.data.api.SavedSearchService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.SavedSearchDTOList;
import com.allador.android.data.events.savedsearch.DeleteSavedSearchEvent;
import com.allador.android.data.events.savedsearch.GetSavedSearchEvent;
import com.allador.android.data.events.savedsearch.GetSavedSearchesEvent;
import com.allador.android.data.events.savedsearch.GetSuggestedSearchEvent;
import com.allador.android.data.events.savedsearch.PostSavedSearchEvent;
import com.allador.android.data.events.savedsearch.PutSavedSearchEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.SavedSearch;

import retrofit2.Call;

public class SavedSearchProvider {

    AlladorBus bus;
    SavedSearchService searchService;

    public SavedSearchProvider(AlladorBus bus, SavedSearchService searchService) {
        this.bus = bus;
        this.searchService = searchService;
    }

    public void getSavedSearchSorted(GetSavedSearchesEvent event) {
        ApiFilter filter = new ApiFilter();
        // Sort is set to 3 here, where the other providers use 1, and the list request then goes
        // through the public getSavedSearch(ApiFilter, ...) overload.
        filter.sort = 3;
        getSavedSearch(filter, event);
    }

    public void getSavedSearch(long savedSearchId, GetSavedSearchEvent event) {
        Call<SavedSearchDTO> call = searchService.getSavedSearch(savedSearchId);
        call.enqueue(new NetworkEventCallback<SavedSearchDTO>(bus, event));
    }

    public void putSavedSearch(SavedSearch savedSearch, PutSavedSearchEvent event) {
        // The search's own id is the path argument, so the SavedSearch must already carry an id.
        Call<SavedSearchDTO> call = searchService.putSavedSearch(savedSearch.getId(), savedSearch.toSavedSearchDTO());
        call.enqueue(new NetworkEventCallback<SavedSearchDTO>(bus, event));
    }

    public void postSavedSearch(SavedSearch savedSearch, PostSavedSearchEvent event) {
        Call<SavedSearchDTO> call = searchService.postSavedSearch(savedSearch.toSavedSearchDTO());
        call.enqueue(new NetworkEventCallback<SavedSearchDTO>(bus, event));
    }

    public void getSavedSearch(ApiFilter filter, GetSavedSearchesEvent event) {
        PagingFilter paging = event.getPagingFilter();
        // Paging comes from the event's PagingFilter, which must be non-null.
        Call<SavedSearchDTOList> call = searchService.getSavedSearches(filter.getFilterMap(), paging.getStart(), paging.getPageSize());
        call.enqueue(new NetworkEventCallback<SavedSearchDTOList>(bus, event));
    }

    public void deleteSavedSearch(SavedSearch savedSearch, DeleteSavedSearchEvent event) {
        Call<Void> call = searchService.deleteSavedSearch(savedSearch.getId());
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void getSuggestedSearch(GetSuggestedSearchEvent event) {
        // With no query, an empty ApiFilter is sent, so the filter map holds only what a default
        // ApiFilter produces.
        getSuggestedSearch(new ApiFilter(), event);
    }

    public void getSuggestedSearch(String query, GetSuggestedSearchEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.query = query;
        getSuggestedSearch(filter, event);
    }

    private void getSuggestedSearch(ApiFilter filter, GetSuggestedSearchEvent event) {
        // Unlike the list calls, suggestions send only the filter map and no paging arguments.
        Call<SuggestedSearchDTO> call = searchService.getSuggestedSearch(filter.getFilterMap());
        call.enqueue(new NetworkEventCallback<SuggestedSearchDTO>(bus, event));
    }
}
