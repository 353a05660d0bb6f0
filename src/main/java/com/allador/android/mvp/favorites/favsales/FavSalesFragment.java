/*
 * Shows the user's saved sales as a paged list. On view creation it builds the adapter and sets it
 * on the recycler view with endless scrolling sized by getPageSize. It then attaches itself to the
 * injected presenter and asks for the first page. The presenter answers through setData,
 * onLoadMoreResult and removeSavedSale. Row taps open a details screen, and heart taps ask the
 * presenter to delete the saved sale and remove the row straight away.
 */
package com.allador.android.mvp.favorites.favsales;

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
import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.lce.LceMvpFragment;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavSalesFragment extends LceMvpFragment<List<Instance>> implements FavSalesView, OnItemClickListener, OnCustomViewClickListener, EndlessRecyclerLoadMoreListener {
    public static final String LOG_NAME = "SAVED SALES";

    @Inject
    FavSalesPresenter presenter;

    private FavSalesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        // presenter stays null until this runs, and onViewCreated dereferences it.
        DaggerFavSalesComponent.builder().mainComponent(AlladorApplication.getMaincomponent()).favSalesModule(new FavSalesModule()).build().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FavSalesAdapter(getContext(), new ArrayList<>(), this, this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // Load-more requests use getPageSize, so each page asks for 40 items.
        adapter.enableEndlessScroll(getRecyclerView(), this, getPageSize());

        // Attach before init. init reads the page size from the attached view, and attaching
        // registers the presenter on the bus so it receives the result events.
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching unregisters the presenter from the bus, so result events that arrive
        // afterwards are not delivered to it.
        presenter.detachView(false);
    }



    @Override
    public void onLoadMoreResult(List<Instance> data) {
        // Appends a later page, whereas setData replaces the whole list on a fresh load.
        adapter.loadMore(data);
    }

    @Override
    public int getPageSize() {
        return 40;
    }

    @Override
    public void setData(List<Instance> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    public static FavSalesFragment createInstance(Context context) {
        return new FavSalesFragment();
    }

    //    Adapter Delegation Item Click Listener
    @Override
    public void onItemClick(int position) {
        // isMine picks the screen: the user's own sales open MySaleDetailsActivity and all others
        // open SaleDetailsActivity. Each click is logged with a matching label.
        Instance sale = adapter.getItem(position);
        if (sale != null) {
            Intent i;
            if (sale.isMine()) {
                getLogger().logEvent(LOG_NAME, "CLICK", "MYSALE");
                i = MySaleDetailsActivity.initFromInstance(getContext(), sale);
            } else {
                getLogger().logEvent(LOG_NAME, "CLICK", "SALE");
                i = SaleDetailsActivity.initFromInstance(getContext(), sale);
            }
            startActivity(i);
        }
    }

    @Override
    public void onViewClicked(View view, int position) {
        Instance sale = adapter.getItem(position);
        if (sale != null) {
            getLogger().logEvent(LOG_NAME, "UNSAVE_SALE");
            presenter.removeSale(sale);
        }
        // The row is removed without waiting for the delete request to finish.
        adapter.remove(position);
    }

    @Override
    public void removeSavedSale(Instance sale) {
        // Matches by id rather than by reference. getSale returns -1 when no id matches, and the
        // row is removed only if isDataItemPosition accepts the position.
        int position = adapter.getSale(sale);
        if (adapter.isDataItemPosition(position)) {
            adapter.remove(position);
        }
    }

    @Override
    public void onLoadMore(int dataSize) {
        // dataSize becomes the paging offset, so 40 loaded rows request items from 40 onward.
        presenter.onLoadMore(dataSize);
    }
}
