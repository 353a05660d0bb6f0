/*
 * Shows the sales found by one saved search in a grid, with pull-to-refresh, endless paging, a
 * distance filter and deletion. The fragment acts as a passive view: menu taps, grid clicks,
 * scroll and refresh events and dialog buttons go to SavedSearchDetailsPresenter. The presenter
 * calls back through the SavedSearchDetailsView methods to switch states, replace or append data
 * and update the saved search. onViewCreated attaches the view and calls init with the
 * savedSearchId and savedSearch arguments, and onDestroy detaches it. The host activity must
 * implement ToolbarMaxDistanceListener.
 */
package com.allador.android.mvp.savedsearch.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.message.AdvancedRecyclerAdapter;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.browse.resultfragment.adapter.SalesGridAdapter;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.ui.dialog.FilterDistanceCallback;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;
import com.allador.android.util.FilterDistanceDialogUtil;
import com.allador.android.util.LocationUtils;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavedSearchDetailsFragment extends MvpBaseFragment implements
        SavedSearchDetailsView,
        AdvancedRecyclerAdapter.OnLoadMoreListener,
        FilterDistanceCallback,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerLoadMoreListener,
        SalesGridAdapter.SalesAdapterListener {


    /**
     * Event category passed to every getLogger().logEvent call in this fragment.
     */
    public static final String LOG_NAME = "SAVED_SEARCH";

    @Inject
    SavedSearchDetailsPresenter presenter;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.network_error_view)
    NetworkErrorView networkErrorView;

    @Bind(R.id.no_content_view)
    NoContentView noContentView;

    /**
     * Required argument set through SavedSearchDetailsFragmentBuilder; updateSavedSearch keeps it
     * in step with savedSearch.
     */
    @Arg
    long savedSearchId;

    /**
     * Optional, so it can be null until the presenter supplies one via updateSavedSearch; menu
     * setup and onRefresh check for that case.
     */
    @Arg(required = false, bundler = ParcelerArgsBundler.class)
    SavedSearch savedSearch;


    private SalesGridAdapter adapter;

    /**
     * The list given to the adapter at creation; setData and loadMore go through the adapter
     * rather than this list.
     */
    private ArrayList<Instance> instances;
    private ToolbarMaxDistanceListener toolbarListener;


    /**
     * Passed both to enableEndlessScroll and to every loadMore request, so both paging paths ask
     * for 40 items.
     */
    private static final int PAGE_SIZE = 40;


    @Override
    protected int getLayoutRes() {
        return R.layout.frag_savedsearchdetails_content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this flag onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call: MainComponent supplies the bus and data providers,
        // and the module supplies a new presenter.
        DaggerSavedSearchDetailsComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .savedSearchDetailsModule(new SavedSearchDetailsModule())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapter and listeners are set up before the presenter is attached and initialised, so
        // any view callback it makes finds the adapter and views ready.
        instances = new ArrayList<>();
        adapter = new SalesGridAdapter(getActivity(), instances);
        adapter.configureRecyclerView(recyclerView);

        adapter.setSalesAdapterListener(this);
        recyclerView.setAdapter(adapter);

        // Registers this fragment as the endless-scroll listener, so paging requests arrive in
        // onLoadMore(int).
        adapter.enableEndlessScroll(recyclerView, this, getPageSize());

        swipeRefreshLayout.setOnRefreshListener(this);

        presenter.attachView(this);
        presenter.init(savedSearchId, savedSearch);

        if (savedSearch != null) {
            Log.d("BASE_FRAGMENT", "SavedSearch: " + savedSearch.getId());
        } else {
            Log.d("BASE_FRAGMENT", "SavedSearch is null");
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.savedsearch_details, menu);

        // Without a saved search the title is empty and the filter icon stays as inflated;
        // updateSavedSearch invalidates the menu so this runs again with the new data.
        if (savedSearch != null) {
            getBaseActivity().configureActionBar(savedSearch.getSearchQuery());
            MenuItem filterItem = menu.findItem(R.id.filter);

            // The yellow tinted icon marks an active distance filter.
            if (savedSearch.isFiltered()) {
                filterItem.setIcon(R.drawable.filter_list_tinted_yellow);
            } else {
                filterItem.setIcon(R.drawable.ic_filter_list_white_24dp);
            }
        } else {
            getBaseActivity().configureActionBar("");
        }


        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.filter:
                presenter.filterMenuItemClicked();
                return true;

            case R.id.delete:
                presenter.deleteMenuItemClicked();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the attachView call in onViewCreated.
        presenter.detachView(true);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ToolbarMaxDistanceListener fails here with a
            // ClassCastException whose message is the activity's toString().
            toolbarListener = (ToolbarMaxDistanceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public void saleClicked(Instance instance) {
        getLogger().logEvent(LOG_NAME, "CLICK", "SALE");
        presenter.itemClicked(instance);
    }

    @Override
    public void saveSaleClicked(Instance instance) {
        // Logs the action the click will perform: UNSAVE_SALE when the instance is already saved,
        // SAVE_SALE otherwise.
        if (instance.isSaved()) {
            getLogger().logEvent(LOG_NAME, "UNSAVE_SALE");
        } else {
            getLogger().logEvent(LOG_NAME, "SAVE_SALE");
        }
        presenter.saveSaleClicked(instance);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore(adapter.getDataCount(), PAGE_SIZE);
    }

    @Override
    public void onLoadMore(int currentSize) {
        presenter.loadMore(currentSize, getPageSize());
    }


    /**
     * showLoading, showContent, showError and showNoContent each call this first, so only one
     * state view is visible at a time; the grid is made INVISIBLE, not GONE, so it keeps its
     * layout space.
     */
    public void hideAll() {
        networkErrorView.hide();
        noContentView.hide();
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        hideAll();
        // On pull-to-refresh the swipe layout's own spinner shows the loading, so the progress bar
        // stays hidden.
        if (!pullToRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        hideAll();
        // Content and error states stop the swipe spinner; showNoContent does not touch it.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        hideAll();
        swipeRefreshLayout.setRefreshing(false);
        networkErrorView.setErrorMessage(getString(R.string.messages_network_error));
        networkErrorView.show();
    }

    @Override
    public void setData(List<Instance> data) {
        // Replaces the whole list; paged results are appended through onLoadMoreResult instead.
        adapter.clear();
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the current savedSearch, which is null when none came as an argument and the
        // presenter has not set one yet.
        presenter.loadData(pullToRefresh, savedSearch);
    }

    @Override
    public void onLoadMoreResult(List<Instance> result) {
        adapter.loadMore(result);
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    public interface ToolbarMaxDistanceListener {
        void setMaxDistance(String maxDistance);

        void removeMaxDistance();
    }


    @Override
    public void showNoContent() {
        hideAll();
        noContentView.setErrorMessage(getString(R.string.saved_search_no_content));
        noContentView.setImage(getActivity().getResources().getDrawable(R.drawable.ic_search_black_48dp));
        noContentView.show();
    }

    @Override
    public void showFilterDialog() {
        getLogger().logEvent(LOG_NAME, "FILTER");
        BrowseFilter filter = new BrowseFilter();
        // Seeds the dialog with the saved search's radius cast to long, so savedSearch must
        // already be set when the presenter asks for this dialog.
        filter.setDistanceFilter((long) savedSearch.getFilterRadius());
        MaterialDialog dialog = FilterDistanceDialogUtil.createFilterDistanceDialog(getActivity(),
                filter,
                this);
        dialog.show();
    }

    @Override
    public void showDeleteDialog() {
        getLogger().logEvent(LOG_NAME, "DELETE");
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.savedsearch_delete_dialog_content)
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getLogger().logEvent(LOG_NAME, "OK");
                        presenter.deleteDialogPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        getLogger().logEvent(LOG_NAME, "CANCEL");
                        presenter.deleteDialogNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        getLogger().logEvent(LOG_NAME, "CANCEL");
                        presenter.deleteDialogNegativeClick();
                    }
                })
                .build();

        dialog.show();
    }


    @Override
    public SavedSearch getSavedSearch() {
        return savedSearch;
    }

    @Override
    public void updateSavedSearch(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
        // Keeps savedSearchId in step with the object so both fields name the same search.
        savedSearchId = savedSearch.getId();
        // The toolbar shows the formatted radius only while the search is filtered;
        // toolbarListener comes from onAttach.
        if (toolbarListener != null) {
            if (savedSearch.isFiltered()) {
                toolbarListener.setMaxDistance(LocationUtils.formatDistance(savedSearch.getFilterRadius()));
            } else {
                toolbarListener.removeMaxDistance();
            }
        }

        // Makes onCreateOptionsMenu run again so the title and filter icon reflect the new search.
        getActivity().invalidateOptionsMenu();

    }

    @Override
    public void startSaleActivity(Instance instance) {
        Intent intent = null;
        // Own sales open MySaleDetailsActivity, all others SaleDetailsActivity; both intents are
        // built from the instance.
        if (instance.isMine()) {
            intent = MySaleDetailsActivity.initFromInstance(this.getActivity(), instance);
        } else {
            intent = SaleDetailsActivity.initFromInstance(getActivity(), instance);
        }

        startActivity(intent);
    }

    @Override
    public void showDeleteSuccessfull() {
        getLogger().logEvent(LOG_NAME, "DELETE", "SUCCESFULL");
        // Uses the application context, which stays valid after the activity is finished below.
        Toast.makeText(AlladorApplication.getContext(),
                getString(R.string.saved_search_delete_success),
                Toast.LENGTH_SHORT).show();
        // Closes the host activity once the saved search has been deleted.
        getActivity().finish();
    }

    @Override
    public void showDeleteFailed() {
        getLogger().logEvent(LOG_NAME, "DELETE", "FAILED");
        Toast.makeText(AlladorApplication.getContext(),
                getString(R.string.saved_search_delete_failed),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSale(Instance instance) {
        // Updates only when findInstance yields a data item position, so a sale no longer in the
        // list is ignored.
        int pos = adapter.findInstance(instance);
        if (adapter.isDataItemPosition(pos)) {
            adapter.updateInstance(instance);
        }
    }

    @Override
    public void onSaveSaleError() {
        Context context = AlladorApplication.getContext();
        Toast.makeText(context, context.getString(R.string.save_sale_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteSaveSaleError() {
        Context context = AlladorApplication.getContext();
        Toast.makeText(context, context.getString(R.string.delete_save_sale_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void doFilterDistancePositiveClick(BrowseFilter distanceDialogView) {
        getLogger().logEvent(LOG_NAME,"FILTER","DONE");
        // The dialog's distance is a long and is narrowed to int for the presenter.
        presenter.filterDialogPositiveClick((int) distanceDialogView.getDistanceFilter());
    }

    @Override
    public void doFilterDistanceNegativeClick() {
        getLogger().logEvent(LOG_NAME, "FILTER", "RESET");
        presenter.filterDialogNegativeClick();
    }

    @Override
    public void onRefresh() {
        // With no saved search there is nothing to reload, so the spinner the swipe started is
        // stopped at once.
        if (savedSearch != null) {
            presenter.loadData(true, savedSearch);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
