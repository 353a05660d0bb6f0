/*
 * Shows a list of sales as a two-column grid with a load-more delegate, and turns cell taps into
 * listener calls. The constructor builds a delegates manager holding one sale delegate, passing
 * this adapter as both its item and custom-view listener. Taps therefore come back to onItemClick
 * and onViewClicked, which look up the sale and forward it to SalesAdapterListener.
 * configureRecyclerView attaches the layout, spacing and this adapter to a RecyclerView.
 * findInstance, addNewSale and updateInstance edit the backing item list by sale id and notify the
 * grid.
 */
package com.allador.android.mvp.sales.browse.resultfragment.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.advanced.endlesscroll.LoadMoreDelegate;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.sales.browse.resultfragment.adapter.data.SaveSearchSection;
import net.galveren.devcamera.library.ui.SpacesItemDecoration;

import java.util.List;

public class SalesGridAdapter extends AdvancedDelegationAdapter<Instance> implements OnItemClickListener, OnCustomViewClickListener {

    private SaveSearchSection saveSearchSection;
    private SalesAdapterListener salesAdapterListener;

    private boolean showSearchMode = false;

    public SalesGridAdapter(Context context, List<Instance> dataItems) {
        super(context, dataItems);
        delegatesManager = new AdapterDelegatesManager<>();
        init(delegatesManager);
    }

    protected void init(AdapterDelegatesManager<List<Instance>> manager) {
        int id = 0;
        manager.addDelegate(new SaleGridDelegator(id++, this, this), true);
        // The load-more delegate takes the manager's size, read after the sale delegate has been
        // added.
        addLoadMoreDelegate(new LoadMoreDelegate<>(manager.size()));
    }

    public void configureRecyclerView(RecyclerView recyclerView) {

        // Removes the decoration added by an earlier call, so that calling this again on the same
        // view does not stack the spacing.
        if (activeItemDecoration != null) {
            recyclerView.removeItemDecoration(activeItemDecoration);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        activeItemDecoration = new SpacesItemDecoration(0, 2);
        recyclerView.addItemDecoration(activeItemDecoration);
        recyclerView.setAdapter(this);
        notifyDataSetChanged();
    }

    /**
     * A linear scan comparing ids with equals returns the list index of the first match, or -1 if
     * none matches; for example, ids [7, 9, 9] with target 9 give 1.
     */
    public int findInstance(Instance instance) {
        int result = -1;

        for (int i = 0; i < getItems().size(); i++) {
            if (instance.getId().equals(getItems().get(i).getId())) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * An empty list simply gets the sale and a full refresh.
     */
    public void addNewSale(Instance instance) {
        if (getItems().isEmpty()) {
            getItems().add(instance);
            notifyDataSetChanged();
            return;
        }
        // Otherwise the sale goes in at list index 0, but the insertion is announced at the first
        // adapter position that holds data. If position 0 is a non-data row and position 1 is the
        // first sale, the list grows at the front and notifyItemInserted(1) is sent.
        for (int i = 0; i < getItemCount(); i++) {
            if (isDataItemPosition(i)) {
                getItems().add(0, instance);
                notifyItemInserted(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions that are not data rows are ignored, and a missing listener drops the tap.
        if (isDataItemPosition(position)) {
            Instance sale = getItem(position);
            if (salesAdapterListener != null) {
                salesAdapterListener.saleClicked(sale);
            }
        }
    }

    @Override
    public void onViewClicked(View clickedView, int position) {
        // Only the heart icon's id is handled; clicks reported from any other view do nothing.
        switch (clickedView.getId()) {
            case R.id.list_item_icon:
                saveSaleClicked(position);
                break;
        }
    }

    private void saveSaleClicked(int position) {
        if (isDataItemPosition(position)) {
            Instance instance = getItem(position);
            if (salesAdapterListener != null) {
                salesAdapterListener.saveSaleClicked(instance);
            }
        }
    }


    public void setSalesAdapterListener(SalesAdapterListener salesAdapterListener) {
        this.salesAdapterListener = salesAdapterListener;
    }

    /**
     * Set by configureRecyclerView and kept so the next call can remove it.
     */
    RecyclerView.ItemDecoration activeItemDecoration;

    /**
     * Replaces the sale with the same id in place; a sale not in the list is ignored.
     */
    public void updateInstance(Instance instance) {
        int position = findInstance(instance);
        if (position != -1) {
            replace(position, instance);
        }
    }

    public interface SalesAdapterListener {
        void saleClicked(Instance instance);

        void saveSaleClicked(Instance instance);
    }

}
