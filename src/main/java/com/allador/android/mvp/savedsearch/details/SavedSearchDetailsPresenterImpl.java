/*
 * Drives the saved-search details screen. It shows a saved search, fetches its matching sales a
 * page at a time, toggles the saved state of sales, and edits the search's radius or deletes the
 * search. Requests go through the sale and saved-search providers, each carrying an event object,
 * and the replies come back on the Otto bus to the @Subscribe onEvent methods, which update the
 * view. attachView must run before any other call, because every path uses view and because
 * attachView is what registers the presenter on the bus.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sales.GetSavedSearchResultEvent;
import com.allador.android.data.events.savedsearch.DeleteSavedSearchEvent;
import com.allador.android.data.events.savedsearch.GetSavedSearchEvent;
import com.allador.android.data.events.savedsearch.PutSavedSearchEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.savedsearch.events.DeleteSavedSearchUIEvent;
import com.allador.android.mvp.savedsearch.events.UpdateSavedSearchUIEvent;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SavedSearchDetailsPresenterImpl implements SavedSearchDetailsPresenter {
    private static final String TAG = SavedSearchDetailsPresenterImpl.class.getSimpleName();

    private final SaleProvider saleProvider;
    private final SavedSearchProvider savedSearchProvider;

    private AlladorBus bus;
    /**
     * Null while detached. attachView sets it in the same call that registers the bus handlers
     * that use it.
     */
    private SavedSearchDetailsView view;

    public SavedSearchDetailsPresenterImpl(AlladorBus bus, SaleProvider saleProvider, SavedSearchProvider savedSearchProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.savedSearchProvider = savedSearchProvider;
    }

    /**
     * With a saved search already in hand, this shows it and loads results at once, then clears
     * the new-results flag. Otherwise it fetches the search by id and continues in
     * onEvent(GetSavedSearchEvent).
     */
    @Override
    public void init(long savedSearchId, SavedSearch savedSearch) {
        view.showLoading(false);
        if (savedSearch != null) {
            view.updateSavedSearch(savedSearch);
            loadData(false, savedSearch);
            checkSavedSearchState(savedSearch);
        } else {
            loadSavedSearch(savedSearchId);
        }
    }

    /**
     * Writes only when the flag is set, so opening a search with no new results sends no update.
     * The cleared flag is persisted and broadcast through updateSavedSearch.
     */
    private void checkSavedSearchState(SavedSearch savedSearch) {
        if (savedSearch.hasNewResults()) {
            savedSearch.setHasNewResults(false);
            updateSavedSearch(savedSearch);
        }
    }

    private void loadSavedSearch(long savedSearchId) {
        Log.d(TAG, "Load savedSearch with id: " + savedSearchId);
        view.showLoading(false);
        savedSearchProvider.getSavedSearch(savedSearchId, new GetSavedSearchEvent());
    }

    /**
     * Reply to loadSavedSearch. START and any other state are ignored, so only SUCCESS or FAILURE
     * changes the screen.
     */
    @Subscribe
    public void onEvent(GetSavedSearchEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                loadedSavedSearchFromId(event.getResult());
                break;
            case FAILURE:
                view.showError(event.getFailure().getCause(), false);
                break;
            case START:
            default:
                // Do nothing
                break;
        }
    }

    private void loadedSavedSearchFromId(SavedSearch result) {
        view.updateSavedSearch(result);
        checkSavedSearchState(result);
        loadData(false, result);
    }

    /**
     * Builds the search filter from the saved search, with the radius cast to int and a fixed sort
     * of 1. It requests a page beginning at start, sized by the view's page size, and the reply
     * arrives in onEvent(GetSavedSearchResultEvent). For example, start 0 asks for the first page,
     * and start 20 with a page size of 20 asks for the second.
     */
    private void loadSavedSearchResults(SavedSearch savedSearch, int start, boolean clear) {
        Log.d(TAG, "Load search for savedSearchQuery: " + savedSearch.getSearchQuery());
        ApiFilter filter = new ApiFilter();
        filter.query = savedSearch.getSearchQuery();
        filter.radius = (int) savedSearch.getFilterRadius();
        filter.sort = 1;

        PagingFilter pagingFilter = PagingFilter.builder().start(start).pageSize(view.getPageSize()).build();
        GetSavedSearchResultEvent event = new GetSavedSearchResultEvent(pagingFilter);

        saleProvider.searchSales(filter, event);
    }

    @Subscribe
    public void onEvent(GetSavedSearchResultEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // isClear chooses between replacing the shown list through showData and appending
                // through onLoadMoreResult.
                if (event.isClear()) {
                    showData(event.getResult().getData());
                } else {
                    showLoadMore(event.getResult().getData());
                }
                break;
            case FAILURE:
                view.showError(event.getFailure().getCause(), false);
                break;
            case START:
            default:
                // Do nothing
                break;
        }
    }

    private void showLoadMore(List<Instance> result) {
        view.onLoadMoreResult(result);
    }

    private void showData(List<Instance> result) {
        // An empty result shows the no-content state instead of an empty list.
        if (result.size() > 0) {
            view.showContent();
            view.setData(result);
        } else {
            view.showNoContent();
        }
    }

    /**
     * Always restarts at offset 0. pullToRefresh only picks which loading indicator the view
     * shows.
     */
    @Override
    public void loadData(boolean pullToRefresh, SavedSearch savedSearch) {
        view.showLoading(pullToRefresh);
        loadSavedSearchResults(savedSearch, 0, true);
    }

    @Override
    public void itemClicked(Instance instance) {
        view.startSaleActivity(instance);
    }

    @Override
    public void saveSaleClicked(Instance instance) {
        // Flips the saved flag and updates the view right away, before the provider answers. A
        // later failure only calls the view's error callback in the onEvent handlers below.
        if (instance.isSaved()) {
            saleProvider.deleteSavedSale(instance.getId(), new DeleteSavedSaleEvent(instance.getId()));
            instance.setSaved(false);

        } else {
            saleProvider.saveSale(instance.getId(), new PostSaveSaleEvent(instance.getId()));
            instance.setSaved(true);
        }
        view.updateSale(instance);
    }

    @Subscribe
    public void onEvent(PostSaveSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Saved sale: " + event.getResult().getId());
                break;
            case FAILURE:
                Log.w(TAG, "Failed to save sale");
                view.onSaveSaleError();
                break;
            case START:
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
            case START:
                break;
            case FAILURE:
                view.onDeleteSaveSaleError();
                break;
        }
    }

    @Override
    public void loadMore(int size, int pageSize) {
        // size, the number of results already shown, becomes the start offset. For example, 40
        // shown items with a view page size of 20 request items 40 to 59.
        loadSavedSearchResults(view.getSavedSearch(), size, false);
    }

    @Override
    public void filterMenuItemClicked() {
        view.showFilterDialog();
    }

    @Override
    public void filterDialogPositiveClick(int value) {
        // The radius is set on the view's own saved search object, which both updateSavedSearch
        // and the reload from offset 0 then read.
        SavedSearch savedSearch = view.getSavedSearch();
        savedSearch.setFilterRadius(value);
        updateSavedSearch(savedSearch);
        loadData(false, savedSearch);
    }

    /**
     * Has three effects: it refreshes the view, sends the change to the saved-search provider, and
     * posts UpdateSavedSearchUIEvent so that other bus subscribers see the change.
     */
    private void updateSavedSearch(SavedSearch savedSearch) {
        Log.d(TAG, "Update savedSearch: " + savedSearch.getId() + " with filter distance: " + savedSearch.getFilterRadius());
        view.updateSavedSearch(savedSearch);
        savedSearchProvider.putSavedSearch(savedSearch, new PutSavedSearchEvent());
        bus.post(new UpdateSavedSearchUIEvent(savedSearch));
    }

    @Override
    public void filterDialogNegativeClick() {
        Log.d(TAG, "Removing filter from savedSearch");
        SavedSearch savedSearch = view.getSavedSearch();
        // -1 is the radius this class writes when removing the filter, as the log line above says.
        // It is sent as the search radius on the reload.
        savedSearch.setFilterRadius(-1);
        updateSavedSearch(savedSearch);
        loadData(false, savedSearch);
    }

    @Override
    public void deleteMenuItemClicked() {
        view.showDeleteDialog();
    }

    @Override
    public void deleteDialogPositiveClick() {
        SavedSearch savedSearch = view.getSavedSearch();
        // A null search only logs a warning; no dialog or error is shown.
        if (savedSearch != null) {
            Log.d(TAG, "Deleting savedSearch: " + savedSearch.getId());
            deleteSavedSearch(savedSearch);
        } else {
            Log.w(TAG, "Failed to delete savedSearch");
        }
    }

    private void deleteSavedSearch(SavedSearch savedSearch) {
        savedSearchProvider.deleteSavedSearch(savedSearch, new DeleteSavedSearchEvent());
    }

    @Subscribe
    public void onEvent(DeleteSavedSearchEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // Reads the view's current search at reply time to tell other subscribers which
                // search went away, then notifies the screen.
                bus.post(new DeleteSavedSearchUIEvent(view.getSavedSearch()));
                view.showDeleteSuccessfull();
                break;
            case FAILURE:
                view.showDeleteFailed();
                break;
            case START:
                break;
        }
    }

    @Override
    public void deleteDialogNegativeClick() {
        Log.d(TAG, "Cancelled deleting savedSearch");
    }

    @Override
    public void attachView(SavedSearchDetailsView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregisters so that later bus replies no longer reach the handlers, which use view
        // without a null check.
        this.view = null;
        bus.unregister(this);
    }
}
