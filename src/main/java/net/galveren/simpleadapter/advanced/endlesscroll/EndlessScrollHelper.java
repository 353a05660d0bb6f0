/*
 * Keeps the paging state for one adapter in three flags and attaches the scroll listener that
 * triggers loads. listenTo registers an EndlessRecyclerOnScrollListener, which calls onLoadMore
 * when shouldLoad allows it. onLoadMore sets isLoading and asks the state listener to show the
 * loading row and fetch data. The adapter reports results through start after a full replacement,
 * or through pause and resume around an append, and clear resets everything. A page smaller than
 * pageSize marks the list completed, which stops further loads.
 */
package net.galveren.simpleadapter.advanced.endlesscroll;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.util.Log;

/**
 *
 * This class should be instantiated by a
 * AdvancedDelegationAdapter
 *
 * It is used to control the pagination and how data is loaded
 */
public class EndlessScrollHelper {

    private final static String TAG = "EndlessScrollHelper";
    private EndlessScrollStateListener scrollStateListener;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private final int pageSize;

    private boolean isEnabled = false;
    private boolean isLoading = false;
    private boolean isCompleted = false;

    public EndlessScrollHelper(EndlessScrollStateListener endlessAdapter, int pageSize) {
        scrollStateListener = endlessAdapter;
        this.pageSize = pageSize;
    }

    /**
     * On a GridLayoutManager this replaces any span lookup already set: the loading row spans
     * every column, positions the adapter marks as custom get its computed span, and all other
     * positions take one span.
     */
    public void listenTo(RecyclerView recyclerView, final AdvancedDelegationAdapter adapter, int customViewType) {
        Log.d(TAG, "Listening to recyclerview");
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager =
                    (GridLayoutManager) recyclerView.getLayoutManager();

            gridLayoutManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return adapter.isLoadMorePosition(position) ?
                                    gridLayoutManager.getSpanCount() : // make this item span all cols
                                    (adapter.isCustomSpanSizePosition(position))?  // if custom span size
                                            adapter.getCustomSpanSizePosition(position,
                                            gridLayoutManager.getSpanCount()) : // Custom span size
                                            1;                      // makes this item use 1 span

                        }
                    }
            );
        }
    }

    /**
     * isLoading is set before the callbacks so the adapter's getItemCount already counts the extra
     * row; with 20 data items showLoading then places the loading row at index 20.
     */
    public void onLoadMore(int page) {
        isLoading = true;
        if (scrollStateListener != null) {
            scrollStateListener.showLoading();
            scrollStateListener.loadMore();
            Log.d(TAG, "Show loading called");
        }

        Log.d(TAG, "load more page: " + page);
    }

    /**
     * With pageSize 20, start(15) marks the list completed so no more loads happen, while
     * start(20) enables paging and clears the completed flag.
     */
    public void start(int dataCount) {
        Log.d(TAG, "Start called");
        if (dataCount < this.pageSize) {
            complete();
        } else {
            reset();
        }
    }

    /**
     * Disabling first keeps the scroll listener from firing another load while the adapter
     * appends, and stopLoading removes the loading row before the new items are inserted.
     */
    public void pause() {
        Log.d(TAG, "Paused");
        isEnabled = false;
        stopLoading();
    }

    /**
     * A short page completes the list without re-enabling it, so isEnabled stays false from pause.
     */
    public void resume(int dataCount) {
        Log.d(TAG, "Resumed");
        if (dataCount < this.pageSize) {
            complete();
        } else {
            isEnabled = true;
            stopLoading();
        }
    }

    public void complete() {
        Log.d(TAG, "Completed");
        isCompleted = true;
        stopLoading();
    }

    public void reset() {
        Log.d(TAG, "Reset");
        isEnabled = true;
        isCompleted = false;
        // End loading if it was loading
        stopLoading();
    }

    public void loadedMore() {
        Log.d(TAG, "Loaded more");
        stopLoading();
    }

    /**
     * Also sets the scroll listener's page counter back to 0; paging stays disabled until start is
     * called again.
     */
    public void clear() {
        Log.d(TAG, "Clear");
        isEnabled = false;
        isCompleted = false;
        if (endlessRecyclerOnScrollListener != null) {
            endlessRecyclerOnScrollListener.reset();
        }
        stopLoading();
    }

    /**
     * hideLoading runs while isLoading is still true, so the adapter's removal notice is sent
     * while getItemCount still counts the row; the guard keeps repeated stops from removing it
     * twice.
     */
    private void stopLoading() {
        if (isLoading) {
            Log.d(TAG, "Stopped loading");
            scrollStateListener.hideLoading();
            isLoading = false;
        }
    }

    /**
     * A load is allowed only after start or resume has enabled paging, while no load is in flight,
     * and before a short page has completed the list.
     */
    public boolean shouldLoad() {
        return isEnabled && !isLoading && !isCompleted;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void printState() {
        Log.d(TAG, "Enable: " + isEnabled + ", loading: " + isLoading + ", completed" + isCompleted);
    }
}
