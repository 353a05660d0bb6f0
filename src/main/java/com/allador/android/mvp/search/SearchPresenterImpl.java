/*
 * Presenter for the search screen. It turns search-bar text, tags, filter changes and paging
 * requests into sale searches, and turns the replies that arrive on the bus back into view calls.
 * Each search builds an ApiFilter and goes through loadSales. loadSales posts a START event and
 * hands the same event to the sale provider, and the reply comes back to the matching onEvent
 * handler. Save and unsave of a sale show in the view at once and are tracked in
 * pendingSaleChanges until the reply arrives.
 */
package com.allador.android.mvp.search;

import android.support.annotation.Nullable;
import android.util.Log;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.filter.FilterUpdateEvent;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sales.SearchSalesEvent;
import com.allador.android.data.events.savedsearch.GetSuggestedSearchEvent;
import com.allador.android.data.events.savedsearch.PostSavedSearchEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SavedSearch;
import com.allador.android.entities.SearchQuery;
import com.allador.android.entities.SuggestedSearch;
import com.allador.android.entities.Tag;
import com.allador.android.util.StringUtil;
import com.allador.libs.easymvp.MvpPresenterImpl;
import com.squareup.otto.Subscribe;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenterImpl extends MvpPresenterImpl<SearchView> implements SearchPresenter {
    private static final String TAG = "SearchPresenter";

    private final AlladorBus bus;
    private final SaleProvider saleProvider;

    private final SavedSearchProvider savedSearchProvider;

    private final AlladorCommonProvider commonProvider;

    /**
     * Maps each save or delete event still waiting for a reply to the sale it changed, so a
     * FAILURE reply can restore that sale's flag. Keys are compared by identity, so only the exact
     * event object given to the provider finds its entry. An entry is removed on SUCCESS or
     * FAILURE of its event.
     */
    private final Map<Object, Instance> pendingSaleChanges = new IdentityHashMap<>();

    public SearchPresenterImpl(AlladorBus bus, SaleProvider saleProvider, SavedSearchProvider savedSearchProvider, AlladorCommonProvider commonProvider, PermissionProvider permissionProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.savedSearchProvider = savedSearchProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public void onAttached(SearchView view) {
        // Registering here and unregistering in onDetached means replies that arrive after detach
        // are not delivered to this presenter's handlers.
        bus.register(this);
    }

    @Override
    public void onDetached() {
        bus.unregister(this);
    }

    @Override
    public void init(@Nullable String initQuery) {
        // A given query is written into the search bar and searched. With null the screen starts
        // on the empty search, which shows the hint and leaves the bar as it is.
        if(initQuery != null) {
            requestSearch(initQuery, true);
        } else {
            requestSearch("", false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        //TODO how should the pullToRefresh param be interpreted here? Right now it is ignored.
        requestSearch(getView().getQueryFromSearchBar(), false);
    }

    /**
     * Every fresh search starts from record 0 with clear set, unlike loadMore. Trailing spaces are
     * dropped first, so "shoes " is searched and shown as "shoes". Text with no content counts as
     * no search: the hint is shown instead of the clear-style back button, and the result is
     * marked as not a search.
     */
    private void requestSearch(String query, boolean updateSearchBar) {
        ApiFilter filter = new ApiFilter();

        String stripped = StringUtil.stripSpaceAtEnd(query);
        filter.query = stripped;

        boolean isSearch = StringUtil.hasContent(stripped);
        if (!isSearch) {
            getView().displaySearchHint();
        } else {
            getView().showBackAsClear();
        }

        if(updateSearchBar) {
            getView().displaySearch(stripped);
        }

        getView().showLoading();
        loadSales(filter, 0, getView().getPageSize(), true, false, isSearch);
    }

    /**
     * An empty query asks for suggestions without a query. Any other text asks for suggestions for
     * that text and switches the back button to clear. The reply arrives in
     * onEvent(GetSuggestedSearchEvent).
     */
    private void requestSuggestedSearch(String query) {
        if (StringUtil.isEmpty(query)) {
            savedSearchProvider.getSuggestedSearch(new GetSuggestedSearchEvent());
        } else {
            getView().showBackAsClear();
            savedSearchProvider.getSuggestedSearch(query, new GetSuggestedSearchEvent());
        }
    }

    @Subscribe
    public void onEvent (GetSuggestedSearchEvent event) {
        switch(event.getState()) {
            case START:

                break;

            // Only SUCCESS reaches the view, with the typed list of queries. FAILURE is only
            // logged and START does nothing.
            case SUCCESS:
                SuggestedSearch data = event.getResult();
                List<SearchQuery> searchQueries = data.getTypedList();
                getView().displaySuggestedSearch(searchQueries);
                break;
            case FAILURE:
                Log.w(TAG, "Failed to suggest search");
                break;
        }
    }

    @Override
    public void loadMore(int currentPos) {
        Log.d(TAG, "Load more called");
        // Pages on with the current search-bar text, starting at currentPos with clear unset.
        // Unlike requestSearch, it shows no loading state and leaves the hint and back button
        // alone.
        ApiFilter filter = new ApiFilter();

        String stripped = StringUtil.stripSpaceAtEnd(getView().getQueryFromSearchBar());
        filter.query = stripped;

        boolean isSearch = StringUtil.hasContent(stripped);

        loadSales(filter, currentPos, getView().getPageSize(), false, false, isSearch);
    }

    public void loadSales(ApiFilter filter, int startRecord, int pageSize, final boolean clear, boolean spin, boolean isSearch) {
        // Sort and radius are set here for both fresh searches and load-more. The radius is the
        // view's current distance filter narrowed to an int.
        filter.sort = 1;
        BrowseFilter browseFilter = getView().getBrowseFilter();
        filter.radius = (int)browseFilter.getDistanceFilter();

        PagingFilter pagingFilter = PagingFilter.builder().start(startRecord).pageSize(pageSize).build();

        // The START event is posted before the provider gets the same object, so subscribers learn
        // a search began. The paging filter carries start and page size, e.g. loadMore(40) with
        // page size 40 asks with start 40 and page size 40.
        SearchSalesEvent searchEvent = new SearchSalesEvent(pagingFilter);
        searchEvent.setIsSearch(isSearch);
        searchEvent.setSpin(spin);
        searchEvent.setState(NetworkEvent.State.START);
        bus.post(searchEvent);

        saleProvider.searchSales(filter, searchEvent);
    }

    /**
     * START leaves the current results as they are. FAILURE ends the loading state and tells the
     * user; results already shown stay.
     */
    @Subscribe
    public void onEvent(SearchSalesEvent event) {
        Log.d(TAG, "Received latest sales event in presenter");
        switch(event.getState()) {
            case START:

                break;
            case SUCCESS:
                Log.d(TAG, "Success");
                displayResult(event);
                break;
            case FAILURE:
                Log.d(TAG, "Failure:");
                getView().showError(event.getFailure());
                break;
        }
    }

    private void displayResult(SearchSalesEvent event) {
        Log.d(TAG, "isSearch: "+ event.isSearch());
        SearchResultWithCount salesResultWithCount = event.getResult();

        // The event's isSearch flag is copied onto the result so the view can tell a typed query
        // from the default listing; SearchResultView keeps the count only when it is set.
        // Load-more replies go to displayLoadMoreResult, all others to displaySearchResult.
        salesResultWithCount.setIsSearch(event.isSearch());

        if(event.isLoadMore()) {
            getView().displayLoadMoreResult(salesResultWithCount);
        } else {
            getView().displaySearchResult(salesResultWithCount);
        }
    }

    @Override
    public void saleClicked(Instance sale) {
        Log.d(TAG, "Sale clicked");
        getView().displaySale(sale);
    }

    /**
     * The saved flag is flipped and the view updated before the provider answers. SUCCESS updates
     * the view again with the returned sale. FAILURE flips the local flag back and updates the
     * view again.
     */
    @Override
    public void saveSaleClicked(Instance sale) {
        Log.d(TAG, "Save Sale clicked");
        // The current saved flag picks the action: a saved sale gets a delete request, an unsaved
        // one a save request. Each event is stored with its sale before the request is made, so
        // the failure handlers can find it.
        if(sale.isSaved()) {
            DeleteSavedSaleEvent deleteEvent = new DeleteSavedSaleEvent(sale.getId());
            pendingSaleChanges.put(deleteEvent, sale);
            sale.setSaved(false);
            saleProvider.deleteSavedSale(sale.getId(), deleteEvent);
        } else {
            PostSaveSaleEvent saveEvent = new PostSaveSaleEvent(sale.getId());
            pendingSaleChanges.put(saveEvent, sale);
            sale.setSaved(true);
            saleProvider.saveSale(sale.getId(), saveEvent);
        }

        getView().updateSale(sale);
    }

    @Subscribe
    public void onEvent(PostSaveSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // SUCCESS drops the pending entry and shows the sale from the reply, not the
                // locally flipped object.
                pendingSaleChanges.remove(event);
                Instance saved = event.getResult();
                getView().updateSale(saved);
                break;
            case FAILURE:
                Log.w(TAG, "Failed to save sale");
                // FAILURE takes the sale out of the pending map and resets it to unsaved. If no
                // entry matches this event object, nothing is changed.
                Instance notSaved = pendingSaleChanges.remove(event);
                if (notSaved != null) {
                    notSaved.setSaved(false);
                    getView().updateSale(notSaved);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                pendingSaleChanges.remove(event);
                Instance deletedSavedSale = event.getResult();
                getView().updateSale(deletedSavedSale);
                break;
            case FAILURE:
                Log.w(TAG, "Failed to delete saved sale");
                // Same as a failed save, but the sale goes back to saved.
                Instance notDeleted = pendingSaleChanges.remove(event);
                if (notDeleted != null) {
                    notDeleted.setSaved(true);
                    getView().updateSale(notDeleted);
                }
                break;
        }
    }

    @Override
    public void addTag(Tag tag) {
        // The view adds the tag to the bar first. The search then reads the bar back, so it runs
        // on the text with the tag included.
        getView().addTagToSearchBar(tag);
        String query = getView().getQueryFromSearchBar();
        requestSearch(query, false);
    }

    @Override
    public void clearSearch() {
        // Clearing the bar and searching the empty string puts the screen back on the hint and the
        // default listing.
        getView().clearSearchBar();
        requestSearch("", false);
    }

    @Override
    public void filterChanged(BrowseFilter filter) {
        // The filter is saved and then broadcast. This presenter receives its own event and
        // reloads through updateFilter, as do any other registered subscribers.
        BrowseFilter.saveBrowseFilterToPrefs(filter);
        FilterUpdateEvent filterUpdateEvent = new FilterUpdateEvent(filter);
        bus.post(filterUpdateEvent);
    }

    @Subscribe
    public void onEvent(FilterUpdateEvent filterEvent) {
        updateFilter(filterEvent.getFilter());
    }

    private void updateFilter(BrowseFilter filter) {
        // The view must take the new filter before loadData runs, because loadSales reads the
        // radius from getView().getBrowseFilter(). The filter is written to preferences a second
        // time here.
        getView().setFilter(filter);
        loadData(false);
        BrowseFilter.saveBrowseFilterToPrefs(filter);
    }

    @Override
    public void saveSearch() {
        // The saved search holds the bar text as typed, with trailing spaces not stripped, plus
        // the current radius. onEvent(PostSavedSearchEvent) leaves the view unchanged on either
        // outcome.
        String query = getView().getQueryFromSearchBar();
        BrowseFilter filter = getView().getBrowseFilter();
        SavedSearch savedSearch = new SavedSearch();
        savedSearch.setFilterRadius(filter.getDistanceFilter());
        savedSearch.setSearchQuery(query);
        savedSearchProvider.postSavedSearch(savedSearch, new PostSavedSearchEvent(query));
    }

    @Subscribe
    public void onEvent(PostSavedSearchEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                break;
            case FAILURE:
                break;
        }
    }

    @Override
    public void deleteSavedSearch() {
        Log.d(TAG, "Delete saved search");
    }

    @Override
    public void searchTextChanged(String query) {
        // A text change only asks for suggestions; a full search starts when the text is
        // submitted.
        requestSuggestedSearch(query);
    }

    @Override
    public void searchTextSubmitted(String query) {
        getView().showLoading();
        requestSearch(query, true);
    }

    @Override
    public void onSearch(SearchQuery searchQuery) {
        // Picking a suggestion runs its query and writes it into the search bar.
        requestSearch(searchQuery.getQuery(), true);
    }

}
