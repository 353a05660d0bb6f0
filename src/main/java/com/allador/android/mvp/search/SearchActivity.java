/*
 * Hosts the search screen: a tag search bar, a list of suggested searches and a results list, all
 * driven by an injected presenter. Events from the search bar, the suggestion adapter, the results
 * view and the filter sheet are forwarded to the presenter. The presenter calls back through the
 * view methods here to switch between loading, suggestions and results. The presenter is attached
 * and given the launch query in onPostCreate, after listeners and the suggestion list are set up,
 * and is detached in onDestroy. The showBackAsClear flag decides both the home icon and what back
 * does.
 */
package com.allador.android.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SearchQuery;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.core.EasyLceView;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.editsearch.adapter.SearchSuggestionsAdapter;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.search.searchresult.SearchResultView;
import com.allador.android.mvp.search.searchtagview.SearchTagBar;
import com.allador.android.ui.filter.FilterBottomSheetFragment;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends MvpBaseActivity implements SearchView,
        SearchTagBar.OnSearchTextChangeListener,
        SearchSuggestionsAdapter.SearchSuggestionListener,
        SearchResultView.SearchResultListener, FilterBottomSheetFragment.FilterCallback {

    protected final static String TAG = "SearchActivity";
    /**
     * Number of results per page, reported to the presenter through getPageSize.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Intent extra key under which createInstance stores the starting query and onCreate reads it
     * back.
     */
    private final static String ARG_QUERY = "arg_query";
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.appbar) AppBarLayout appBarLayout;
    @Bind(R.id.toolbar_search_tags) SearchTagBar searchBarView;
    @Bind(R.id.lce_suggested_search_view) EasyLceView suggestedSearchView;
    @Bind(R.id.search_result_view) SearchResultView resultView;
    private SearchSuggestionsAdapter suggestedSearchAdapter;
    @Inject SearchPresenter presenter;
    /**
     * Stays null when the screen was started without a query; init is still called with it.
     */
    private String query = null;
    /**
     * Loaded from shared preferences in onPostCreate and replaced by setFilter; while it is null
     * the filter menu icon is left as inflated.
     */
    private BrowseFilter browseFilter;
    /**
     * While true, the home button shows a clear icon and back clears the search instead of closing
     * the screen; showBackAsClear sets it and clearSearchBar resets it.
     */
    boolean showBackAsClear = false;

    @Override protected void injectDependencies() {
        // Builds the per-activity component on top of the application's main component, so the
        // presenter field is filled by SearchModule.
        DaggerSearchComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .searchModule(new SearchModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        setSupportActionBar(toolbar);
        initSlideMenuHelper(true, 0);
        // The key check lets a launch from the no-argument createInstance leave query null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ARG_QUERY)) {
            query = getIntent().getExtras().getString(ARG_QUERY);
            Log.d(TAG, "Received query");
        }
    }

    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // presenter.init runs last in this method, so any callback it makes into this view finds
        // the adapter, layout manager and listeners already in place.
        searchBarView.setSearchTextChangeListener(this);
        browseFilter = BrowseFilter.loadFromSharedPrefs(this);
        // Starts empty; displaySuggestedSearch replaces its data later.
        suggestedSearchAdapter = new SearchSuggestionsAdapter(this, new ArrayList<>());
        suggestedSearchAdapter.setListener(this);
        suggestedSearchView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        suggestedSearchView.getRecyclerView().setAdapter(suggestedSearchAdapter);
        resultView.setListener(this);
        presenter.attachView(this);
        presenter.init(query);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(true);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(getString(R.string.browse));
            bar.setDisplayUseLogoEnabled(true);
            bar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            Log.d("Actionbar", "Bar configured");
            // This method runs again after invalidateOptionsMenu, which is how showBackAsClear and
            // clearSearchBar swap the home icon between the clear and back-arrow drawables.
            if (showBackAsClear) {
                bar.setHomeAsUpIndicator(R.drawable.ic_clear_24dp);
            } else {
                bar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            }
        }
        if (browseFilter != null) {
            MenuItem item = menu.findItem(R.id.menu_filter);
            // A yellow-tinted icon marks an active filter, a plain white one an inactive filter.
            if (browseFilter.isActive()) {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.filter_list_tinted_yellow));
            } else {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_filter_list_white_24dp));
            }
        } else {
            Log.d(TAG, "Browse filter is null");
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "Item clicked: " + item.getItemId());
        boolean handled;
        switch (item.getItemId()) {
            // Home is routed through onBackPressed so it clears the search or leaves the screen
            // exactly as the back key does.
            case android.R.id.home:
                this.onBackPressed();
                handled = true;
                break;
            case R.id.menu_filter:
                showFilter();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void showFilter() {
        FilterBottomSheetFragment bottomSheetDialogFragment = new FilterBottomSheetFragment();
        // The sheet edits the current filter and reports changes through filterUpdated, which
        // forwards them to the presenter.
        bottomSheetDialogFragment.setFilter(browseFilter);
        bottomSheetDialogFragment.setFilterCallback(this);
        bottomSheetDialogFragment.show(getSupportFragmentManager(),
                bottomSheetDialogFragment.getTag());

    }

    @Override public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override public void onBackPressed() {
        // In clear mode back never leaves the screen; only clearSearchBar resets the flag, so back
        // keeps clearing until the presenter calls it.
        if (showBackAsClear) {
            presenter.clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void manualClear() {
        getLogger().logEvent(getLogName(), "REMOVE ALL TAGS");
        getSlideMenuHelper().showHome();
    }

    // Callback for submitting the search for the listener from the edit view.
    @Override public void onSubmitSearch(String query) {
        Log.d(TAG, "Submit!");
        presenter.searchTextSubmitted(query);
    }

    @Override
    public void onSearchCleared() {
        presenter.clearSearch();
    }

    @Override public void displayEditSearch() {
        searchBarView.displaySearchMode(true);
    }

    @Override public void displaySearchResult(SearchResultWithCount result) {
        // The suggestion view's states are hidden before results are shown, so only one list is
        // visible.
        suggestedSearchView.hideAll();
        resultView.setResult(result);
        resultView.show();
    }

    @Override
    public void displayLoadMoreResult(SearchResultWithCount result) {
        // Appends a further page to the results already shown instead of replacing them.
        resultView.addLoadMore(result);
    }

    @Override public void showLoading() {
        suggestedSearchView.hideAll();
        // Results are hidden and the suggestion container made visible, so its loading indicator
        // is what the user sees.
        resultView.hide();
        suggestedSearchView.setVisibility(View.VISIBLE);
        suggestedSearchView.showLoading(false);
    }

    /**
     * Ends the loading state in the suggestion view; the results view is left as it is.
     */
    @Override public void showError(Throwable e) {
        suggestedSearchView.showError(e, false);
        // The same network-error toast is shown for every error, whatever its cause.
        Toast.makeText(this, R.string.messages_network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSale(Instance sale) {
        resultView.updateSale(sale);
    }

    @Override public String getQueryFromSearchBar() {
        return searchBarView.getSearchQuery();
    }

    @Override public void addTagToSearchBar(Tag tag) {
        searchBarView.addTag(tag);
    }

    @Override public void displaySearchHint() {
        searchBarView.displaySearchHint();
    }

    @Override public void showBackAsClear() {
        showBackAsClear = true;
        // Rebuilding the menu makes onCreateOptionsMenu show the clear drawable on the home
        // button.
        invalidateOptionsMenu();
    }

    @Override public void clearSearchBar() {
        // Leaves clear mode first, so the next back press closes the screen, then empties the bar
        // and restores the back arrow through the menu rebuild.
        showBackAsClear = false;
        invalidateOptionsMenu();
        searchBarView.clear();
    }

    @Override public void setFilter(BrowseFilter filter) {
        // The menu is not rebuilt here, so the filter icon tint changes only on the next menu
        // rebuild.
        browseFilter = filter;
    }

    @Override public BrowseFilter getBrowseFilter() {
        return browseFilter;
    }

    @Override public void displaySuggestedSearch(List<SearchQuery> result) {
        suggestedSearchView.setVisibility(View.VISIBLE);
        // The adapter gets its data before showContent, so the list appears already holding the
        // new suggestions.
        suggestedSearchAdapter.setData(result);
        resultView.hide();
        suggestedSearchView.showContent();
    }

    @Override public void displaySearch(String query) {
        searchBarView.displayTagMode(query);
    }

    @Override public void displaySale(Instance sale) {
        Intent intent;
        // Sales flagged as the user's own open MySaleDetailsActivity and the rest open
        // SaleDetailsActivity; both intents are built from the same instance.
        if (sale.isMine()) {
            intent = MySaleDetailsActivity.initFromInstance(this, sale);
        } else {
            intent = SaleDetailsActivity.initFromInstance(this, sale);
        }
        startActivity(intent);
    }

    @Override public void onQueryAutoCompleteChanged(String query) {
        Log.d(TAG, "Change!");
        // Typed text and the edit action both reach searchTextChanged with the current text.
        presenter.searchTextChanged(query);
    }

    @Override public void onSearchSuggestionClicked(SearchQuery query) {
        presenter.onSearch(query);
    }

    @Override public void onEditClicked(String currentQuery) {
        presenter.searchTextChanged(currentQuery);
    }

    @Override public void saleClicked(Instance sale) {
        presenter.saleClicked(sale);
    }

    @Override public void saveSaleClicked(Instance sale) {
        presenter.saveSaleClicked(sale);
    }

    @Override
    public void onResultTagClicked(Tag tag) {
        presenter.addTag(tag);
    }

    @Override
    public void onLoadMoreSales(int currentPos) {
        // The reported position is passed through unchanged; the presenter decides what to load.
        presenter.loadMore(currentPos);
    }

    @Override public void saveSearch() {
        presenter.saveSearch();
    }

    @Override public void deleteSavedSearch() {
        presenter.deleteSavedSearch();
    }

    @Override public String getLogName() {
        // The same name tags the events this screen logs, as in manualClear.
        return LOG_NAME;
    }

    @Override
    public void filterUpdated(BrowseFilter filter) {
        presenter.filterChanged(filter);
    }

    public static Intent createInstance(Context context) {
        // Starts the screen with no extra, so init receives a null query.
        return new Intent(context, SearchActivity.class);
    }

    public static Intent createInstance(Context context, String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        // A null query here still stores the key, and getString then returns null, so the result
        // is the same as no extra.
        intent.putExtra(ARG_QUERY, query);
        return intent;
    }
    public static final String LOG_NAME = "BROWSE SALES";
}
