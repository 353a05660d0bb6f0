package net.galveren.simpleadapter.advanced;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessScrollHelper;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessScrollStateListener;
import net.galveren.simpleadapter.advanced.endlesscroll.LoadMoreDelegate;
import net.galveren.simpleadapter.base.AbsDelegationAdapter;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import net.galveren.simpleadapter.util.Log;

/**
 * AdvancedDelegationAdapter is used to create a RecyclerView with
 * with delegate design pattern.
 */
public abstract class AdvancedDelegationAdapter<T>
        extends AbsDelegationAdapter<T>
        implements AdvancedDelegationAdapterInterface<T>, EndlessScrollStateListener {
    /**
     * A utils variables for logging
     */
    private static final String TAG                  = "AdvancedDelegationAdapter";
    /**
     * The endless Scroll manager class
     */
    protected            EndlessScrollHelper endlessScrollHelper       = null;
    /**
     * The EndlessRecyclerLoadMoreListener from youre activity.
     */
    private EndlessRecyclerLoadMoreListener loadMoreListener = null;
    private LoadMoreDelegate<T>             loadMoreDelegate;
    protected EndlessScrollHelper customEndlessScrollHelper;

    private final Context context;

    /**
     * setItems runs before init, so init can already read the items. init runs inside the
     * constructor, before subclass field initializers.
     */
    public AdvancedDelegationAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        setItems(items);
        init(delegatesManager);
    }

    protected void addLoadMoreDelegate(LoadMoreDelegate<T> loadMoreDelegate) {
        delegatesManager.addDelegate(loadMoreDelegate);
        this.loadMoreDelegate = loadMoreDelegate;
    }

    /**
     *
     * Enable the Endless scroll feature.
     * Add a LoadMore Item to the adapter
     * Insert the EndlessScrollHelper
     * and let it listen to the given recyclerView
     * @param recyclerView
     * @param endlessRecyclerLoadMoreListener
     * @param pageSize
     */
    public void enableEndlessScroll(RecyclerView recyclerView, EndlessRecyclerLoadMoreListener endlessRecyclerLoadMoreListener, int pageSize) {
        // The load-more delegate is created once. Its view type is delegatesManager.size() at that
        // moment, e.g. 2 when init registered two delegates.
        if (loadMoreDelegate == null)
            addLoadMoreDelegate(new LoadMoreDelegate<T>(delegatesManager.size()));

        endlessScrollHelper = new EndlessScrollHelper(this, pageSize);
        loadMoreListener = endlessRecyclerLoadMoreListener;
        endlessScrollHelper.listenTo(recyclerView, this, loadMoreDelegate.getItemViewType());
    }

    public void enableCustomEndlessScroll(RecyclerView recyclerView, EndlessRecyclerLoadMoreListener endlessRecyclerLoadMoreListener, int pageSize) {
        if (loadMoreDelegate == null)
            addLoadMoreDelegate(new LoadMoreDelegate<T>(delegatesManager.size()));

        customEndlessScrollHelper = new EndlessScrollHelper(this, pageSize);
        loadMoreListener = endlessRecyclerLoadMoreListener;
        customEndlessScrollHelper.listenTo(recyclerView, this, loadMoreDelegate.getItemViewType());
    }

    private void addLoadMoreDelegator(LoadMoreDelegate<T> loadMoreDelegate) {
        int loadMoreDelegateViewType = delegatesManager.size();

        this.loadMoreDelegate = loadMoreDelegate;
        delegatesManager.addDelegate(loadMoreDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Remove the item at a position from the adapter.
     *
     * @param position The position of the item to remove
     */
    @Override
    public void remove(int position) {
        getItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Add a T at index.
     *
     * @param index The index at which item T has to be inserted
     * @param item  The T to be inserted
     */
    @Override
    public void add(int index, T item) {
        getItems().add(index, item);
        notifyItemInserted(index);
    }

    /**
     * Notify the object change at the given position.
     *
     * @param position Index of the item that changed
     */
    @Override
    public void update(int position) {
        notifyItemChanged(position);
    }

    /**
     * Replace a T in the position with item.
     *
     * @param position Index of the T that has to be replaced.
     * @param item     The replaced item.
     */
    @Override
    public void replace(int position, T item) {
        // Remove then add keeps the list size, so a single change notification is reported instead
        // of a removal plus an insertion.
        getItems().remove(position);
        getItems().add(position, item);
        notifyItemChanged(position);
    }

    /**
     *
     * @param newItems replaces the items backend with newItems
     */
    @Override
    public void setData(List<T> newItems) {
        // Clearing and notifying first empties the view. With an empty newItems no range insert is
        // reported.
        getItems().clear();
        notifyDataSetChanged();
        int length = newItems.size();
        if (length > 0) {
            getItems().addAll(newItems);
            notifyItemRangeInserted(0, length);
        }
        // start marks the feed completed when the first page is short, e.g. pageSize 20 with 15
        // items means no further loads.
        if (endlessScrollEnabled()) {
            endlessScrollHelper.start(length);
        }
    }

    /**
     * listSize is captured before addAll so the insert range starts at the old end, e.g. 40 items
     * plus 20 gives (40, 20).
     */
    public void loadMore(List<T> newItems) {
        int newItemsSize = newItems.size();

        int listSize = getDataCount();

        // Pausing hides the loading row first, so its removal is reported before the new items are
        // inserted.
        if (endlessScrollEnabled()) {
            endlessScrollHelper.pause();
        }

        getItems().addAll(newItems);
        notifyItemRangeInserted(listSize, newItemsSize);

        // resume with fewer than pageSize new items marks the feed completed.
        if (endlessScrollEnabled()) {
            endlessScrollHelper.resume(newItemsSize);
        }
    }

    /**
     * Check if the given position is in Data Range
     *
     * @param position The position which has to be checked
     */
    public boolean isDataItemPosition(int position) {
        // Excludes the extra loading row, which sits at getDataCount().
        return position >= 0 && position < getDataCount();
    }

    /**
     * Check if the endless scroll is enabled.
     * (Instance is initialized)
     *
     * @return true if endless scroll is initialized
     */
    protected boolean endlessScrollEnabled() {
        // Only endlessScrollHelper counts here. setData, loadMore and clear drive that helper
        // only, not customEndlessScrollHelper.
        return endlessScrollHelper != null;
    }

    protected boolean customEndlessScrollEnabled() {
        return customEndlessScrollHelper != null;
    }

    /**
     * Add a T at the beginning of the Adapter data.
     *
     * @param item The T to be added
     */
    @Override
    public void addFirst(T item) {
        add(0, item);
    }

    /**
     * Add a T at the end of the Adapter data.
     *
     * @param item The T to be added
     */
    @Override
    public void addLast(T item) {
        add(getItems().size(), item);
    }

    /**
     * Return the item at the given position.
     *
     * @param position The position of the item
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0..getDataCount()-1.
        return getItems().get(position);
    }

    /**
     * Remove the reference of all data from the adapter.
     * You should just call that method for clear unused references.
     * !!! After calling this method, you HAVE TO set data to start using adapter again.
     */
    @Override
    public void clear() {
        // Afterwards the helper stays disabled until setData calls start with at least pageSize
        // items.
        Log.d(TAG, "Clear");
        int size = getItems().size();

        getItems().clear();
        notifyDataSetChanged();

        if (endlessScrollEnabled()) {
            endlessScrollHelper.clear();
        }
    }

    /**
     * Notify that all data items may have changed.
     */
    @Override
    public void refresh() {
        // Covers only data rows, not the loading row.
        notifyItemRangeChanged(0, getItems().size());
    }


    /**
     * Return only the number of elements in the dataSet (No ViewTypes).
     *
     * @return the number of data entries
     */
    @Override
    public int getDataCount() {
        return getItems().size();
    }

    /**
     * Gets the size of the internal list that is backing this adapter.
     */
    @Override
    public int getItemCount() {
        // While either helper is loading, one extra row is counted for the loading item.
        return endlessScrollEnabled() &&
                endlessScrollHelper.isLoading() ?
                getDataCount() + 1 :
                customEndlessScrollEnabled() &&
                        customEndlessScrollHelper.isLoading() ?
                        getDataCount() + 1 :
                        getDataCount();
    }

    /**
     * Return the view type of the item at the given position for the purposes of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * {@code position}. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // The load-more view type is returned only at the loading position while loading. Every
        // other position goes to the registered delegates.
        return (!endlessScrollEnabled() && !customEndlessScrollEnabled()) || !isLoadMorePosition(position) ?
                delegatesManager.getItemViewType(items, position) :
                loadMoreDelegate.getItemViewType();
    }

    /**
     * Called when the end of list has been reached
     */
    @Override
    public void loadMore() {
        // The value passed is the current number of data items.
        if (loadMoreListener != null)
            loadMoreListener.onLoadMore(getDataCount());
    }

    /**
     * Called when more data is to be loaded
     */
    @Override
    public void showLoading() {
        // isLoading is already true here, so getItemCount() includes the loading row. Its index
        // equals the data count, e.g. 40 items puts the loader at 40.
        int position = getItemCount() - 1;
        loadMoreDelegate.setPosition(position);
        notifyItemInserted(position);
        Log.d(TAG, "Item Count: " + getItemCount());
    }

    /**
     * Called after data is finished loading
     */
    @Override
    public void hideLoading() {
        // Remove the loading delegate
        notifyItemRemoved(loadMoreDelegate.getPosition());
    }

    /**
     * Check if given position is the Load more Position
     * -> Should only be checked when end of recyclerview has been reached
     *
     * @param position position to check
     * @return true if position is load more position
     */
    public boolean isLoadMorePosition(int position) {
        // Only a loading helper makes the stored position count. Outside loading every position
        // belongs to the data.
        return (endlessScrollEnabled() && endlessScrollHelper.isLoading() &&
                position == loadMoreDelegate.getPosition()) ||
                customEndlessScrollEnabled() && customEndlessScrollHelper.isLoading() &&
                        position == loadMoreDelegate.getPosition();
    }

    /**
     * Override to give chosen positions a span other than 1 in a GridLayoutManager.
     */
    public boolean isCustomSpanSizePosition(int position) {
        return false;
    }

    /**
     * Consulted only where isCustomSpanSizePosition is true. The default spans the whole row.
     */
    public int getCustomSpanSizePosition(int position, int spanCount) {
        return spanCount;
    }

    /**
     * Reset the EndlessScrollListener
     * To load first page when pull to refresh
     */
    public void resetLoadMore() { endlessScrollHelper.reset(); }

    public Context getContext() {
        return context;
    }

    /**
     * Register the data delegates here. Their count decides the load-more delegate's view type.
     */
    protected void init(AdapterDelegatesManager<List<T>> delegatesManager) { }

}
