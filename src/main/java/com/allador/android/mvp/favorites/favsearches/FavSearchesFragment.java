/*
 * Shows the user's saved searches in a paged list and opens a search's details when a row is
 * tapped. Dependencies are injected through DaggerFavSearchesComponent. In onViewCreated the
 * adapter is created and attached to the recycler view with endless scrolling, and only then is
 * the presenter attached and told to load the first page. The presenter calls back through the
 * FavSearchView methods to set data, append pages, and remove or replace single searches.
 * Scroll-triggered page requests go back to the presenter through onLoadMore.
 */
package com.allador.android.mvp.favorites.favsearches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.core.lce.LceMvpFragment;
import com.allador.android.mvp.favorites.favsearches.adapter.FavSearchesAdapter;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavSearchesFragment extends
        LceMvpFragment<List<SavedSearch>> implements FavSearchView, OnItemClickListener, OnCustomViewClickListener, EndlessRecyclerLoadMoreListener {

    public static final String LOG_NAME = "SAVED SEARCHES";

    @Inject
    FavSearchesPresenter presenter;

    private FavSearchesAdapter adapter;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts empty and takes this fragment as both its item and its custom-view
        // click listener. It must exist before the presenter is attached, because presenter
        // callbacks write straight into it.
        adapter = new FavSearchesAdapter(getContext(), new ArrayList<>(), this, this );

        this.getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        this.getRecyclerView().setAdapter(adapter);

        // Endless scroll uses the same page size that the presenter puts in its paging filter, so
        // both agree on where pages begin.
        adapter.enableEndlessScroll(this.getRecyclerView(), this, getPageSize());

        // init reads the page size through the view, so attachView must come first; attaching also
        // registers the presenter on the bus before the first request goes out.
        presenter.attachView(this);
        presenter.init();

    }


    /**
     * Builds a fresh component with a new module on each call, so every injection gets a new
     * presenter instance.
     */
    @Override protected void injectDependencies() {
        DaggerFavSearchesComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .favSearchesModule(new FavSearchesModule())
                .build()
                .inject(this);
    }


    @Override public void onDestroy() {
        super.onDestroy();
        // Detaching unregisters the presenter from the bus and drops its view reference, so later
        // bus events no longer reach this fragment.
        presenter.detachView(false);
    }


    ///////////////////////////////////////////////////////////////////////////
    // MVP View methods implementation
    ///////////////////////////////////////////////////////////////////////////


    @Override public void onLoadMoreResult(List<SavedSearch> data) {
        // Pages after the first are appended here, while setData replaces the whole list.
        adapter.loadMore(data);
    }

    @Override public int getPageSize() {
        // Forty items per request; the presenter's paging filter and the endless-scroll trigger
        // both read this value.
        return 40;
    }


    @Override public void setData( List<SavedSearch> data) {
        adapter.setData(data);
    }

    @Override public void loadData(boolean pullToRefresh) {
        // A pull-to-refresh reload starts again from offset zero and replaces the current data.
        presenter.loadData(pullToRefresh);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Static constructor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of this fragment.
     */
    public static FavSearchesFragment createInstance(Context context) {
        return new FavSearchesFragment();
    }




    ///////////////////////////////////////////////////////////////////////////
    // OnItemClickListener
    ///////////////////////////////////////////////////////////////////////////


    @Override public void onItemClick(int position) {
        SavedSearch savedSearch = adapter.getItem(position);
        // The null check skips any position for which the adapter returns no item, so only real
        // searches open details.
        if (savedSearch != null) {
            getLogger().logEvent(LOG_NAME, "CLICK", "SEARCH");

            // Builds the details screen intent for the tapped search and starts it.
            Intent intent = SavedSearchDetailsActivity.init(getContext(), savedSearch);
            startActivity( intent );
        }

    }

    @Override public void onViewClicked(View view, int position) {

    }

    @Override public void removeSavedSearch(SavedSearch savedSearch) {
        // The lookup is by id because the event carries its own SavedSearch instance. The position
        // is checked with isDataItemPosition before the adapter is changed.
        int position = adapter.findSavedSearch(savedSearch.getId());
        if (adapter.isDataItemPosition(position)) {
            adapter.remove(position);
        }
    }


    @Override public void updateSavedSearch(SavedSearch savedSearch) {
        // This uses the same id lookup as removal, and the matching row is replaced in place with
        // the updated instance.
        int position = adapter.findSavedSearch(savedSearch.getId());
        if (adapter.isDataItemPosition(position)) {
            adapter.replace(position, savedSearch);
        }
    }


    @Override public void onLoadMore(int currentDataSize) {
        // currentDataSize becomes the start offset of the next page request.
        presenter.onLoadMore(currentDataSize);
    }
}
