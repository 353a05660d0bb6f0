package net.galveren.simpleadapter.advanced.endlesscroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reads visible positions and the item count from a RecyclerView's layout manager, whatever kind
 * of layout manager it is.
 */
public class RecyclerViewPositionHelper {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    RecyclerViewPositionHelper(RecyclerView recyclerView) {
        update(recyclerView);
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    /**
     * Follows the RecyclerView's current layout manager, which may have been replaced since.
     */
    public void update(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Total number of items the layout manager knows of, including a loading row; 0 without a
     * layout manager.
     */
    public int getItemCount() {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    /**
     * Adapter position of the first (partly) visible item, or RecyclerView.NO_POSITION when none
     * is shown.
     */
    public int findFirstVisibleItemPosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        int first = RecyclerView.NO_POSITION;
        // Any other layout manager: the lowest adapter position among the attached children.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                first = position;
            }
        }
        return first;
    }
}
