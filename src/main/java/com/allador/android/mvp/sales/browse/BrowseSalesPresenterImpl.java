/*
 * Runs the browse-sales screen. It turns the view's search tags and distance filter into an
 * ApiFilter and asks for the latest sales in pages of 40. Tag actions (clicking a tag, changing
 * tags, clearing them, entering a typed query) all end in performTagSearch or loadData, which runs
 * a tagged search when the view holds tags and a plain listing otherwise. Result, saved-search and
 * tracking-code events arrive through @Subscribe handlers, only while the presenter is registered
 * between attachView and detachView. Starting a sale depends on camera permission, and a grant
 * comes back through onPermissionsGranted.
 */
package com.allador.android.mvp.sales.browse;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.common.PostTrackingCodesEvent;
import com.allador.android.data.events.sales.GetLatestSalesEvent;
import com.allador.android.data.events.savedsearch.PostSavedSearchEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.impl.SaleCameraPermissionHelper;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.SavedSearch;
import com.allador.android.entities.Tag;
import com.allador.android.entities.TrackingCodes;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BrowseSalesPresenterImpl implements BrowseSalesPresenter {

    private static final String TAG = "BrowseSalesPresenter";

    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private final SavedSearchProvider savedSearchProvider;
    private final AlladorCommonProvider commonProvider;
    private final PermissionProvider permissionProvider;

    private BrowseSalesView view;

    public BrowseSalesPresenterImpl(
            AlladorBus bus, SaleProvider saleProvider, SavedSearchProvider savedSearchProvider,
            AlladorCommonProvider commonProvider, PermissionProvider permissionProvider
    ) {
        this.bus = bus;
        this.saleProvider = saleProvider;
        this.savedSearchProvider = savedSearchProvider;
        this.commonProvider = commonProvider;
        this.permissionProvider = permissionProvider;
    }

    @Override
    public void loadData(boolean spin) {
        // A null tag list and an empty one both mean there is no search, so the plain listing
        // loads.
        if (!(view.getSearchTags() == null) && view.getSearchTags().size() > 0) {
            performTagSearch(spin);
        } else {
            loadSales(0, true, spin, false);
        }
    }

    @Override
    public void tagClicked(Tag tag) {
        // The tag is added first so that getTaggedFilter, called from performTagSearch, includes
        // it.
        view.addSearchTag(tag);
        view.showSearchMode();
        performTagSearch(false);
    }

    @Override
    public void searchTagsChanged() {
        performTagSearch(false);
    }

    @Override
    public void searchTagsCleared() {
        view.disableSearchMode();
        loadData(false);
    }

    @Override
    public void editSearch() {
        List<Tag> tags = view.getSearchTags();
        // With tags, editing starts prefilled with them joined by spaces. For example, the tags
        // red and chair give "red chair " with a trailing space.
        if (tags.size() > 0) {
            String query = getStringFromTags(tags);
            view.startEditSearch(query);
        } else {
            view.startEditSearch();
        }
    }

    @Override
    public void loadFromQuery(String query) {
        // A null or empty query resets to the plain listing instead of searching.
        if (query != null && query.length() > 0) {
            List<Tag> tags = getTagsFromQuery(query);
            // Clearing first makes the typed query replace the current tags rather than add to
            // them.
            view.clearSearchTags();
            Log.d(TAG, "Adding tags");
            for (Tag t : tags) {
                view.addSearchTag(t);
            }
            view.showSearchMode();
            performTagSearch(false);
        } else {
            view.clearSearchTags();
            loadData(false);
        }
    }

    @Override
    public void saveSearchButtonClicked() {
        String query = getStringFromTags(view.getSearchTags());
        // Nothing is posted when the view holds no tags, because the joined string is then empty.
        if (!"".equals(query)) {

            SavedSearch savedSearch = new SavedSearch();
            savedSearch.setSearchQuery(query);

            BrowseFilter filter = view.getFilter();
            savedSearch.setFilterRadius(filter.getDistanceFilter());

            // The query also goes into the event so that a failure can report it back to the view.
            savedSearchProvider.postSavedSearch(savedSearch, new PostSavedSearchEvent(query));
        }
    }

    @Subscribe
    public void onEvent(PostSavedSearchEvent event) {
        switch(event.getState()) {
            case START:
                break;

            case SUCCESS:
                view.showSaveSearchSuccess(event.getResult());
                break;

            case FAILURE:
                view.showSaveSearchFailed(event.getQuery(), event.getFailure().getCause());
                break;
        }
    }

    private List<Tag> getTagsFromQuery(String query) {
        ArrayList<Tag> tags = new ArrayList<>();
        // Splitting on single spaces gives empty pieces where spaces repeat; those are skipped, so
        // "red  chair" gives two tags.
        String[] tagWords = query.split(" ");
        for (String t : tagWords) {
            if (t.length() == 0) {
                continue;
            }
            tags.add(new Tag(t));
        }
        return tags;
    }

    private String getStringFromTags(List<Tag> tags) {
        // Each tag is followed by one space. getTagsFromQuery splits on those spaces and turns the
        // string back into the same tags.
        StringBuilder builder = new StringBuilder();
        for (Tag t : tags) {
            builder.append(t.getText());
            builder.append(" ");
        }
        return builder.toString();
    }

    private void performTagSearch(boolean spin) {
        ApiFilter filter = getTaggedFilter();
        // Always the first page (offset 0) of 40 results, replacing the list and marked as a
        // search.
        loadSales(filter, 0, 40, true, spin, true);
    }

    @Override
    public ApiFilter getTaggedFilter() {
        ApiFilter filter = getFilter();
        List<Tag> tags = view.getSearchTags();
        if (tags.size() > 0) {
            // Without tags the query is left at whatever the new ApiFilter holds.
            filter.query = getStringFromTags(tags);
        }
        return filter;
    }

    @Override
    public void positiveDistanceDialogClick(BrowseFilter newFilter) {
        Log.d(TAG, "Positive: " + newFilter.getDistanceFilter());
        // The new filter is saved to prefs before the view is updated and the list reloads, so
        // getFilter reads the new distance.
        BrowseFilter.saveBrowseFilterToPrefs(newFilter);
        view.updateFilter(newFilter);

        loadData(false);
    }

    @Override
    public void negativeDistanceDialogClick() {
        Log.d(TAG, "Negative!");
        // Set to default values

        // Save in prefs
        BrowseFilter newFilter = BrowseFilter.createDefault();
        // Declining the dialog saves the default filter to prefs and reloads with it.
        BrowseFilter.saveBrowseFilterToPrefs(newFilter);

        view.updateFilter(newFilter);

        loadData(false);
    }

    @Override
    public void attachView(BrowseSalesView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        bus.unregister(this);
    }

    @Override
    public void onPermissionRejected(int requestCode) {
        Log.w(TAG, "Permission rejected: " + requestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // view can be null here if the permission result arrives after detachView.
        if (SaleCameraPermissionHelper.isCameraRequest(requestCode)) {
            if (view != null) {
                view.startNewSale();
            }
        }
    }

    private void loadSales(int start, boolean clear, boolean spin, boolean searching) {
        ApiFilter filter = getFilter();
        // Uses the same fixed page of 40 as the tag search, without a query.
        loadSales(filter, start, 40, clear, spin, searching);
    }

    public void loadSales(ApiFilter filter, int start, int pageSize, boolean clear, boolean spin,  boolean isSearch) {

        PagingFilter pagingFilter = PagingFilter.builder()
                    .start(start)
                    .pageSize(pageSize)
                    .build();

        GetLatestSalesEvent event = new GetLatestSalesEvent(pagingFilter);
        // isSearch and spin travel on the event so that subscribers can tell search results apart
        // and know whether to show a spinner.
        event.setIsSearch(isSearch);
        event.setSpin(spin);

        // A START copy is posted on the bus before the provider call, so subscribers, this
        // presenter included, react before any result arrives.
        event.setState(NetworkEvent.State.START);
        bus.post(event);
        saleProvider.getLatestSales(filter, event);
    }

    @Subscribe
    public void onEvent(GetLatestSalesEvent event) {
        Log.d(TAG, "Received latest sales event in presenter");
        switch(event.getState()) {
            case START:
                if (event.isClear()) {
                    showLoading();
                }
                break;

            case SUCCESS:
                Log.d(TAG, "Success");
                // Only the tags in the result are used here; this handler does not touch the
                // sales.
                showTags(event.getResult().getTags());
                break;

            case FAILURE:
                Log.d(TAG, "Failure:" );
                break;
        }
    }

    private void updateSaveSearchView(int count) {
    }

    private void showLoading() {
        // Any tags already shown are cleared when a full list starts loading.
        view.clearTags();
    }

    private void showTags(List<Tag> tags) {
        // A null or empty tag list leaves the tags already shown as they are.
        if (tags != null && tags.size() > 0) {
            view.showTags(tags);
        }
    }

    protected ApiFilter getFilter() {
        // Create a default
        ApiFilter filter = new ApiFilter();
        filter.sort = 1;

        // The view's distance filter becomes the radius, narrowed to int.
        filter.radius = (int) view.getFilter().getDistanceFilter();
        return filter;
    }

    @Override
    public void postTrackingCodes(TrackingCodes trackingCodes) {
        // No reply is expected back; onEvent(PostTrackingCodesEvent) only logs the result.
        commonProvider.postTrackingCodes(trackingCodes, new PostTrackingCodesEvent());
    }

    @Override
    public void createSaleClicked() {
        // Without permission the view asks for it, and the answer returns through
        // onPermissionsGranted or onPermissionRejected.
        if (PermissionProvider.hasCameraPermissions()) {
            view.startNewSale();
        } else {
            // Request permissions and wait for callback
            view.requestCameraPermissions(permissionProvider);
        }
    }

    @Subscribe
    public void onEvent(PostTrackingCodesEvent event) {
        switch(event.getState()) {
            case START:
                break;

            case SUCCESS:
                Log.d(TAG, "Posted tracking codes");
                break;

            case FAILURE:
                Log.w(TAG, "Failed to post tracking codes");
                break;
        }
    }
}
