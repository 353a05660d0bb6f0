/*
 * Base RecyclerView adapter that keeps its items in a caller-supplied list, shows a trailing
 * loading row and triggers paged loading while scrolling. Subclasses supply the item view types,
 * holders and binding, and the adapter handles the loading row itself. setEndlessScrollListener
 * installs a scroll listener that, near the end of the list, appends a null entry as the loading
 * row, sets the loading flag and calls onLoadMore. The caller then passes the next page to addAll
 * or addOnLoadedMore, which removes the null row and clears the flag. An optional empty view is
 * shown or hidden as content is set.
 */
package com.allador.android.mvp.message;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.allador.android.R;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class AdvancedRecyclerAdapter<T> extends RecyclerView.Adapter {

    private static final String TAG = "AdvancedRecyclerAdapter";
    private final TypedValue mTypedValue = new TypedValue();
    private final Context context;

    private static final int VIEW_PROG = 100;
    private static final int VIEW_ITEM = 101;

    /**
     * Loading more starts once the last visible position is within this many places of the item
     * count.
     */
    private static final int VISIBLE_TRESHOLD = 15;

    private LAYOUT_MANAGER_TYPE layoutManagerType;
    private boolean loading;
    /**
     * True while the trailing null loading row is in mValues, and size() subtracts that row.
     */
    private boolean isShowingProgressBar = false;
    private int mBackground;

    /**
     * The constructor stores the caller's list itself without copying it, so changes made to it
     * outside the adapter show up here.
     */
    private ArrayList<T> mValues;
    protected RecyclerView.OnScrollListener mInternalOnScrollListener;

    /**
     * Page length used to judge whether more pages exist. With a value of zero, shouldLoadeMore
     * throws ArithmeticException as soon as any items exist.
     */
    private final int pageSize;

    private OnRecyclerItemClickListener onItemClickListener = null;
    private OnLoadSpinnerListener onLoadSpinnerListener = null;
    private OnLoadMoreListener onLoadMoreListener = null;
    private OnScrollListener externalScrollStateChangedListener = null;

    private View emptyView = null;

    public AdvancedRecyclerAdapter(Context context, ArrayList<T> items, int pageSize) {
        // Resolves the theme's selectableItemBackground to a resource id and keeps it in
        // mBackground.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;

        mValues = items;
        this.context = context;
        this.pageSize = pageSize;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected int getCustomItemViewType(int position) {
        return VIEW_ITEM;
    }

    public T getValueAt(int position) {
        return mValues.get(position);
    }

    public void add(T object) {
        mValues.add(object);
        notifyItemInserted(mValues.size() - 1);
        hideEmptyView();
    }

    /**
     * If any entries exist (the loading row counts), the list is appended as a further page.
     * Otherwise it replaces the contents, and the empty view is shown or hidden according to the
     * result.
     */
    public void addAll(List<T> list) {
        Log.d(TAG, "Added : " + list.size());

        if (this.getItemCount() > 0) {
            addOnLoadedMore(list);
        } else {
            mValues.clear();
            mValues.addAll(list);
            notifyDataSetChanged();
            if (size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    public void addLast(T object) {
        final int position = mValues.size();
        mValues.add(position, object);
        notifyItemInserted(position);
    }

    public void addFirst(T object) {
        mValues.add(0, object);
        notifyItemInserted(0);
    }

    /**
     * The index must be within the list. Replacing the null loading row would throw when toString
     * is logged.
     */
    public void replace(int index, T item) {
        T removed = mValues.remove(index);
        Log.d(TAG, "Removed: " + removed.toString());
        mValues.add(index, item);
        notifyDataSetChanged();
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void remove(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Called when a page arrives. It drops the loading row first so that new items follow the real
     * data, then adds each item with its own insert notification and allows loading again.
     */
    public void addOnLoadedMore(List<T> list) {
        removeProgressBar();
        for (T item : list) {
            add(item);
        }
        loading = false;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }


    public boolean isEmpty() {
        return mValues.isEmpty();
    }


    // A null entry at the end of the list stands for the loading row.
    private void showProgressBar() {
        isShowingProgressBar = true;
        mValues.add(null);
        notifyItemInserted(mValues.size() - 1);
    }

    /**
     * The list must not be empty, since get(-1) throws. The removal notice uses the new size,
     * which is the old last index: with 21 entries the null sits at 20, and after removal the size
     * is 20, so position 20 is reported removed.
     */
    private void removeProgressBar() {
        if (mValues.get(mValues.size() - 1) == null) {
            mValues.remove(mValues.size() - 1);
            notifyItemRemoved(mValues.size());
        }
        isShowingProgressBar = false;
    }

    /**
     * Count of real items: for example, 20 items plus the loading row make 21 entries, and size()
     * returns 20.
     */
    public int size() {
        return isShowingProgressBar ? mValues.size() - 1 : mValues.size();
    }

    /**
     * Positions at or past size() can only be the loading row, so they get VIEW_PROG, and the
     * subclass decides the type for all other positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position < size() ? getCustomItemViewType(position) : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == VIEW_PROG) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            viewHolder = new ProgressViewHolder(v);
        } else {
            viewHolder = createItemViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the loading row, this only sets its bar to indeterminate, and every other position
        // is left to the subclass.
        if (getItemViewType(position) == VIEW_PROG) {
            ProgressViewHolder pHolder = ((ProgressViewHolder) holder);
            pHolder.progressBar.setIndeterminate(true);
        } else {
            bindItemViewHolder(holder, position);
        }

    }

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);


    public void setEndlessScrollListener(final RecyclerView recyclerView, final OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // In a grid, the loading row spans the full width while every other item takes one
            // span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case VIEW_PROG:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return 1;
                    }
                }
            });
        }

        mInternalOnScrollListener = new RecyclerView.OnScrollListener() {
            // Per-span buffer for the staggered grid's last visible positions, created on first
            // use and reused after that.
            private int[] lastPositions;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = -1;
                // The layout manager type is detected on the first scroll event and cached.
                // GridLayoutManager is tested before LinearLayoutManager because it extends it.
                if (layoutManagerType == null) {
                    if (layoutManager instanceof GridLayoutManager) {
                        layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (layoutManagerType) {
                    case LINEAR:
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case GRID:
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        if (lastPositions == null)
                            lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMax(lastPositions);
                        break;
                }

                // Example: with 40 items and the last visible item at 27, 40 - 27 = 13, which is
                // at most 15. A page is then requested if nothing is loading, a listener is set
                // and shouldLoadeMore agrees.
                if ((totalItemCount - lastVisibleItemPosition <= VISIBLE_TRESHOLD || (totalItemCount - lastVisibleItemPosition == 0 && totalItemCount > visibleItemCount))
                        && !loading && onLoadMoreListener != null) {
                    if (shouldLoadeMore()) {
                        // The loading flag is set before onLoadMore so that scroll events during
                        // the fetch do not request the same page again. addOnLoadedMore clears it.
                        loading = true;
                        showProgressBar();
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the change to dragging is passed on to the external listener.
                if (externalScrollStateChangedListener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    externalScrollStateChangedListener.onScrollStateChanged(newState);
                }
            }
        };
        recyclerView.addOnScrollListener(mInternalOnScrollListener);

    }

    public void setExternalScrollStateChangedListener(OnScrollListener onScrollListener) {
        this.externalScrollStateChangedListener = onScrollListener;
    }

    public void setEmptyView(View parent) {
        this.emptyView = parent;
    }

    /**
     * More pages are assumed only when the count of real items is a positive multiple of pageSize.
     * With pageSize 20, 40 items allow another load, while 35 items mean the last page was short
     * and loading stops.
     */
    private boolean shouldLoadeMore() {
        return size() > 0 && size() % pageSize == 0;
    }

    /**
     * Returns the largest last visible position across all spans, or Integer.MIN_VALUE for an
     * empty array.
     */
    private int findMax(int[] lastPositions) {
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

    /**
     * Passes the click on to the listener if one is set, and otherwise ignores it.
     */
    public void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, view);
        }
    }

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * Holder for the loading row, which expects progress_item to contain a ProgressBar with the id
     * progress_bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnLoadSpinnerListener {
        void showSpinner();

        void hideSpinner();
    }

    public interface OnScrollListener {
        void onScrollStateChanged(int scrollState);
    }

    /**
     * Sets the same field as setEmptyView, so whichever of the two is called last takes effect.
     */
    public void setEmptyContent(View layout) {
        this.emptyView = layout;
    }

    public Context getContext() {
        return context;
    }
}
