/*
 * Loads saved searches page by page and pushes the results to the attached view. Requests go out
 * through SavedSearchProvider, and results come back on the bus as GetSavedSearchesEvent, which
 * onEvent routes by state and by whether the request cleared the list. Delete and update UI events
 * are forwarded to the view as single-row changes. A view must be attached before any load,
 * because the page size is read from it, and detaching unregisters the presenter from the bus.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.savedsearch.GetSavedSearchesEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.savedsearch.events.DeleteSavedSearchUIEvent;
import com.allador.android.mvp.savedsearch.events.UpdateSavedSearchUIEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FavSearchesPresenterImpl implements FavSearchesPresenter {

    /**
     * Set by attachView and cleared by detachView; the delete and update handlers check it for
     * null.
     */
    private FavSearchView view;

    AlladorBus bus;
    SavedSearchProvider savedSearchProvider;

    public FavSearchesPresenterImpl(SavedSearchProvider savedSearchProvider, AlladorBus bus) {
        this.savedSearchProvider = savedSearchProvider;
        this.bus = bus;
    }

    @Override public void loadData(boolean pullToRefresh) {
        // A refresh always restarts at offset zero.
        loadSavedSales(0, true, pullToRefresh);

    }

    @Override public void onLoadMore(int currentAdapterSize) {
        // The current adapter size is the offset of the next page, so a list holding 40 items asks
        // for items starting at 40.
        loadSavedSales(currentAdapterSize, false, false);
    }

    @Override public void attachView(FavSearchView view) {
        this.view = view;
        // Registering lets the Subscribe methods below receive events. It must be undone in
        // detachView, or the bus keeps a reference to this presenter.
        bus.register(this);
    }

    @Override public void detachView(boolean retainInstance) {
        bus.unregister(this);
        this.view = null;
    }

    @Override public void init() {
        loadSavedSales(0, true, false);
    }

    /**
     * start is the item offset of the page, and the page size comes from the view, so view must be
     * non-null when this runs.
     */
    void loadSavedSales(int start, boolean clear, boolean spin) {

        PagingFilter pagingFilter = PagingFilter.builder()
                .start(start)
                .pageSize(view.getPageSize())
                .build();

        // The call returns nothing; the outcome arrives later as a GetSavedSearchesEvent handled
        // by onEvent.
        savedSearchProvider.getSavedSearchSorted(new GetSavedSearchesEvent(pagingFilter));
    }


    ///////////////////////////////////////////////////////////////////////////
    // Otto events
    ///////////////////////////////////////////////////////////////////////////


    @Subscribe
    public void onEvent(GetSavedSearchesEvent event) {
        // A failed full load shows the error screen; a failed page load leaves the list in place.
        switch (event.getState()) {
            case SUCCESS:
                handleLoadedSavedSearches(event);
                break;
            case FAILURE:
                if (event.isClear())
                    view.showError(event.getFailure(), false);
                break;
        }
    }

    private void handleLoadedSavedSearches(GetSavedSearchesEvent result) {
        List<SavedSearch> savedSearches = result.getResult().getData();
        // A clearing result replaces the list, or shows the no-content state when it is empty. A
        // page result is appended even when it is empty.
        if (result.isClear()) {
            if (savedSearches.size() > 0) {
                view.showContent();
                view.setData(savedSearches);
            }else {
                view.showNoContent();
            }
        } else {
            view.onLoadMoreResult(savedSearches);
        }
    }


    @Subscribe
    public void onEvent(DeleteSavedSearchUIEvent event) {
        // The event is dropped when no view is attached.
        if (view != null) {
            view.removeSavedSearch(event.getSavedSearch());
        }

    }

    @Subscribe
    public void onEvent(UpdateSavedSearchUIEvent event) {
        if (view != null) {
            view.updateSavedSearch(event.getSavedSearch());
        }
    }
}
