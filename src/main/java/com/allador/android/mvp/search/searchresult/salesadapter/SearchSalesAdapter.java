/*
 * Adapter for the search result grid, built from a full-width header delegate and a sale cell
 * delegate over a list of Instances. The header exists only while searchResultItem is non-null,
 * and it shifts every sale by one position. getItemCount, posToDataItemPos and dataPosToPos apply
 * that offset, and the click and update paths go through them. configureRecyclerView sets up the
 * two-column grid and endless scrolling, and setData and loadMore drive the scroll helper around
 * adding items. Clicks from both delegates come back here and become SalesAdapterListener calls
 * carrying the matching sale.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Tag;
import com.allador.android.mvp.search.searchresult.SearchResultItem;
import net.galveren.devcamera.library.ui.SpacesItemDecoration;

import java.util.List;

public class SearchSalesAdapter extends AdvancedDelegationAdapter<Instance> implements OnItemClickListener, OnCustomViewClickListener, EndlessRecyclerLoadMoreListener, SearchResultHeaderDelegate.SearchResultHeaderListener {


    private SalesAdapterListener salesAdapterListener;
    private SaveSearchListener saveSearchListener;
    /**
     * Kept so that calling configureRecyclerView again removes the previous spacing instead of
     * stacking decorations.
     */
    RecyclerView.ItemDecoration activeItemDecoration;

    public SearchSalesAdapter(Context context, List<Instance> items) {
        super(context, items);
        delegatesManager = new AdapterDelegatesManager<>();
        init(delegatesManager);
    }

    protected void init(AdapterDelegatesManager<List<Instance>> mAdapterDelegatesManager) {
        // View type 0 is the header and 1 the sale cell. This adapter serves as the header's data
        // source and as both click listeners of the cell.
        delegatesManager.addDelegate(new SearchResultHeaderDelegate(0, getContext(), this));
        delegatesManager.addDelegate(new SearchSaleGridDelegate(1, this, this, this), true);
    }

    public void configureRecyclerView(RecyclerView recyclerView, int limit) {
        if (activeItemDecoration != null) {
            recyclerView.removeItemDecoration(activeItemDecoration);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        activeItemDecoration = new SpacesItemDecoration(0, 2);
        recyclerView.addItemDecoration(activeItemDecoration);
        enableEndlessScroll(recyclerView, this, limit);
        recyclerView.setAdapter(this);
        notifyDataSetChanged();

    }

    @Override
    public void addLast(Instance item) {
        getItems().add(item);
        // getItemCount() - 1 includes the header slot when present, so it points at the adapter
        // position of the item just added.
        notifyItemInserted(getItemCount() - 1);
    }

    SearchResultItem searchResultItem = null;

    public void setData(List<Instance> data, SearchResultItem searchResultItem) {
        // The header is cleared while the list is rebuilt, so each addLast notifies positions
        // without the offset. It is then restored and announced as an insertion at position 0.
        this.searchResultItem = null;
        setData(data);
        this.searchResultItem = searchResultItem;
        notifyItemInserted(0);
    }

    @Override
    public void setData(List<Instance> data) {
        if (endlessScrollEnabled()) {
            endlessScrollHelper.clear();
        }
        clear();
        // The value handed to the scroll helper is the size of the incoming data, not of the
        // adapter's list.
        int oldSize = data.size();
        for (int i = 0; i < data.size(); i++) {

            addLast(data.get(i));
        }
        if (endlessScrollEnabled()) {
            endlessScrollHelper.start(oldSize);
        }
    }

    @Override
    public void loadMore(List<Instance> data) {
        if (endlessScrollEnabled()) {
            endlessScrollHelper.pause();
        }
        int oldSize = data.size();
        for (Instance item : data) {
            addLast(item);
        }
        if (endlessScrollEnabled()) {
            endlessScrollHelper.resume(oldSize);
        }

    }

    /**
     * Maps an adapter position to a list index. With a header, position 1 gives index 0 and
     * position 0 gives -1.
     */
    public int posToDataItemPos(int pos) {
        if (searchResultItem != null) {
            return pos - 1;
        } else {
            return pos;
        }
    }

    public int dataPosToPos(int pos) {
        if (searchResultItem != null) {
            return pos + 1;
        } else {
            return pos;
        }
    }


    @Override
    public SearchResultItem getSearchResultItem() {
        return searchResultItem;
    }

    /**
     * Matches by id rather than identity, so a fresh copy replaces the stale sale. Unknown sales
     * are ignored.
     */
    public void updateInstance(Instance instance) {

        int pos = findInstance(instance);
        if (pos != -1) {
            replace(pos, instance);
        }
    }

    @Override
    public void replace(int index, Instance item) {
        getItems().remove(index);
        getItems().add(index, item);
        // The list index is converted before notifying, because with a header the row sits one
        // position lower.
        notifyItemChanged(dataPosToPos(index));
    }

    @Override
    public boolean isCustomSpanSizePosition(int position) {
        // Only the header needs a custom span. Without a searchResultItem, position 0 is an
        // ordinary sale cell.
        return position == 0 && searchResultItem != null;
    }

    @Override
    public int getCustomSpanSizePosition(int pos, int spaceCount) {
        if (pos == 0) {
            return spaceCount;
        } else {
            return super.getCustomSpanSizePosition(pos, spaceCount);
        }
    }

    public int findInstance(Instance instance) {
        for (int i = 0; i < getItems().size(); i++) {
            // Calls getId on the argument, so a null instance or a null id throws. If ids repeat,
            // the first match wins.
            if (instance.getId().equals(getItems().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        if (searchResultItem != null) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    public interface SalesAdapterListener {
        void onLoadMoreSales(int current);

        void saleClicked(Instance sale);

        void saveSaleClicked(Instance sale);

        void onTagClicked(Tag t);

        void saveSearchClicked();

        void deleteSavedSearchClicked();
    }

    @Override
    public void onLoadMore(int current) {
        if (salesAdapterListener != null) {
            salesAdapterListener.onLoadMoreSales(current);
        }
    }

    @Override
    public void onItemClick(int pos) {
        int itemPos = posToDataItemPos(pos);
        Instance sale = getItem(itemPos);
        if (sale != null && salesAdapterListener != null) {
            salesAdapterListener.saleClicked(sale);
        }
    }

    @Override
    public void onTagClicked(Tag tag) {
        if (salesAdapterListener != null) {
            salesAdapterListener.onTagClicked(tag);
        }
    }

    /**
     * Flips the saved flag locally before notifying the listener, then redraws position 0 so the
     * button state matches. It reads searchResultItem directly and therefore expects it to be set.
     */
    @Override
    public void saveSearchClicked() {
        if (salesAdapterListener != null) {
            boolean isSaved = searchResultItem.isSaved();
            if (isSaved) {
                searchResultItem.setSaved(false);
                salesAdapterListener.deleteSavedSearchClicked();
            } else {
                searchResultItem.setSaved(true);
                salesAdapterListener.saveSearchClicked();
            }
            notifyItemChanged(0);
        }
    }

    @Override
    public void onViewClicked(View view, int pos) {
        // The heart id and a save search button id map to the two private handlers; any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.save_search_button:
                saveSearchClicked(pos);
                break;
            case R.id.list_item_icon:
                saveSaleClicked(pos);
                break;
        }
    }


    private void saveSaleClicked(int pos) {
        // Skips clicks whose mapped index is not a sale, such as the header row.
        if (isDataItemPosition(posToDataItemPos(pos))) {
            Instance sale = getItem(posToDataItemPos(pos));
            if (salesAdapterListener != null) {
                salesAdapterListener.saveSaleClicked(sale);
            }
        }
    }


    private void saveSearchClicked(int pos) {
        if (saveSearchListener != null) {
            saveSearchListener.saveSearchClicked();
        }
    }

    public void setSalesAdapterListener(SalesAdapterListener salesAdapterListener) {
        this.salesAdapterListener = salesAdapterListener;
    }

    /**
     * Separate from SalesAdapterListener, and reached only by a custom view click on a save search
     * button.
     */
    interface SaveSearchListener {
        void saveSearchClicked();
    }

    public void setSaveSearchListener(SaveSearchListener saveSearchListener) {
        this.saveSearchListener = saveSearchListener;
    }




}
