package net.galveren.simpleadapter.advanced;

import android.view.View;

/**
 * Interface for callback to be invoked from a custom view inside the viewholders
 */
public interface OnCustomViewClickListener {
    /**
     * position is the holder's adapter position and may be RecyclerView.NO_POSITION.
     */
    void onViewClicked(View view, int position);
}
