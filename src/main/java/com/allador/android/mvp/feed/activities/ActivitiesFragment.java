/*
 * Shows the paged activity feed as a list with pull-to-refresh, endless scrolling, a progress bar,
 * an error view and an empty view, and passes loads and clicks to an injected presenter.
 * onViewCreated builds the adapter, attaches this view to the presenter and starts the first load;
 * results come back through setData, onLoadMoreResult, showError or showNoContent. The isLoading
 * flag is shared by these callbacks, onRefresh and onLoadMore, so a pull to refresh does not start
 * a second load while one is running. The presenter is detached in onDestroy.
 */
package com.allador.android.mvp.feed.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.FeedGroup;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.feed.activities.adapter.ActivitiesAdapter;
import com.allador.android.ui.view.DividerItemDecoration;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivitiesFragment extends MvpBaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ActivitiesView,
        OnItemClickListener,
        EndlessRecyclerLoadMoreListener, ActivitiesAdapter.ActivitiesAdapterListener {

    /**
     * Passed to enableEndlessScroll as the page size and returned by getPageSize.
     */
    private static final int PAGE_SIZE = 40;
    private static final String TAG = "ActivitiesFragment";

    @Inject ActivitiesPresenter presenter;

    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progress_bar) ProgressBar progressBar;
    @Bind(R.id.network_error_view) NetworkErrorView networkErrorView;
    @Bind(R.id.no_content_view) NoContentView noContentView;

    private ActivitiesAdapter adapter;

    //flag for blocking any new requests while there's some load request being processed
    private boolean isLoading = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.lce_refresh_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Builds the component from the application's main component and a new activities module;
        // inject fills presenter, which stays null until this has run.
        DaggerActivitiesComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .activitiesModule(new ActivitiesModule())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ActivitiesAdapter(getContext(), new ArrayList<>());
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // Registers this fragment as the load-more listener, so endless scrolling calls
        // onLoadMore.
        adapter.enableEndlessScroll(recyclerView, this, getPageSize());
        recyclerView.setAdapter(adapter);
        adapter.setAdapterListener(this);
        //load data
        presenter.attachView(this);
        // The list is shown at once, before any result arrives.
        showContent();
        presenter.loadData(false);
        // Cleared again by setData, onLoadMoreResult, showError or showNoContent.
        isLoading = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }

    /**
     * Hides every state view; each of the four show methods calls this first so only one state is
     * visible.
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
        //no progress bar on pull to refresh
        if (!pullToRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        hideAll();
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        hideAll();
        swipeRefreshLayout.setRefreshing(false);
        networkErrorView.setErrorMessage(getString(R.string.messages_network_error));
        networkErrorView.show();
        // The load is over, so pull to refresh may retry it.
        isLoading = false;
    }

    @Override
    public void setData(List<FeedGroup> data) {
        // Replaces the list instead of appending: without clear, a refresh would keep the old
        // rows.
        adapter.clear();
        adapter.setData(data);
        isLoading = false;
        Log.d(TAG, "Added to list");
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onLoadMoreResult(List<FeedGroup> result) {
        // Appends the next page; unlike setData nothing is cleared.
        adapter.loadMore(result);
        isLoading = false;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void showNoContent() {
        hideAll();
        swipeRefreshLayout.setRefreshing(false);
        noContentView.setErrorMessage(getString(R.string.no_sales_found));
        noContentView.setImage(getActivity().getResources().getDrawable(R.drawable.ic_search_black_48dp));
        noContentView.show();
        isLoading = false;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "On refresh!");
        //if a load is already running, only stop the refresh indicator
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        else {
            loadData(true);
            isLoading = true;
        }
    }

    @Override
    public void onLoadMore(int currentDataSize) {
        // Passes the adapter's data count, not currentDataSize, to the presenter; e.g. after one
        // full page that is 40.
        int feedItemSize = adapter.getDataCount();
        Log.d(TAG, "On load more: " + feedItemSize);
        // Unlike onRefresh this does not check isLoading, it only sets it, so a pull to refresh
        // during a page load just stops the spinner.
        isLoading = true;
        presenter.onLoadMore(feedItemSize);
    }

    /**
     * Guards calls made while the view fields are unbound and swipeRefreshLayout is null.
     */
    public void enableSwipeToDismiss() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    public void disableSwipeToDismiss() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "Clicked: " + position);
        // Resolves the row through getDataItem, logs the entry's type, then hands the entry with
        // the hosting activity to the presenter.
        FeedGroup feedEntry = adapter.getDataItem(position);
        Log.d(TAG, feedEntry.getType());
        presenter.feedEntryClicked(feedEntry, getBaseActivity());
    }

    public static ActivitiesFragment createInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        return fragment;
    }

    /**
     * The adapter callbacks below pass the FeedGroup itself, so no position lookup is needed.
     */
    @Override
    public void onItemClick(FeedGroup feedGroup) {
        presenter.feedEntryClicked(feedGroup, getBaseActivity());
    }

    @Override
    public void onSubItemClick(FeedGroup feedGroup, int subItemPosition) {
        presenter.feedEntrySubItemClicked(feedGroup, subItemPosition, getBaseActivity());
    }

    @Override
    public void onOverflowClicked(FeedGroup feedGroup) {
        presenter.feedEntryOverflowClicked(feedGroup, getBaseActivity());
    }
}
