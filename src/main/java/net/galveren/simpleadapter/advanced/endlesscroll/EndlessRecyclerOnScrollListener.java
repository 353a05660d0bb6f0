package net.galveren.simpleadapter.advanced.endlesscroll;

import android.support.v7.widget.RecyclerView;

import net.galveren.simpleadapter.util.Log;

/**
 *
 * OnScrollListener that is added to the current recyclerView.
 * The onScroll event calls onLoadMore in the EndlessScrollHelper
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessScrollListener";
    // Sometimes we need the recycler view helper to access the Layout Manager
    RecyclerViewPositionHelper mRecyclerViewHelper;
    int totalItemCount;
    int firstVisibleItem;
    int visibleItemCount;
    private int previousTotal = 0;
    // The minimum amount of items to have below
    // your current scroll position before loading more.
    private int visibleThreshold = 20;
    private int currentPage = 1;
    EndlessScrollHelper endlessScrollHelper;
    public EndlessRecyclerOnScrollListener(EndlessScrollHelper endlessScrollHelper) {
        super();
        this.endlessScrollHelper = endlessScrollHelper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        updateRecyclerViewHelper(recyclerView);

        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        visibleItemCount = recyclerView.getChildCount();
        // While loading, the count includes the loading row.
        totalItemCount = mRecyclerViewHelper.getItemCount();
        firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition();

        // Example: 100 items, 10 visible, first visible 70 gives 90 <= 90, so a load starts.
        if (endlessScrollHelper.shouldLoad() &&
                (totalItemCount - visibleItemCount) <=
                        (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            Log.d(TAG, "End has been reached");

            if (endlessScrollHelper.shouldLoad()) {
                Log.d(TAG, "Load called");
                // Starts at 1, so the first load reports page 2. After reset the next load reports
                // page 1.
                currentPage++;
                endlessScrollHelper.onLoadMore(currentPage);
            } else {
                Log.d(TAG, "Should not load");
                endlessScrollHelper.printState();
            }
        }
    }

    private void updateRecyclerViewHelper(RecyclerView recyclerView) {
        if (mRecyclerViewHelper == null) {
            mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(recyclerView);
        } else {
            mRecyclerViewHelper.update(recyclerView);
        }
    }

    /**
     * Takes effect on the next scroll event.
     */
    public void setVisibleThreshold(int threshold) {
        visibleThreshold = threshold;
    }

    public void reset() {
        // The next load increments this to 1.
        this.currentPage = 0;
    }

}
