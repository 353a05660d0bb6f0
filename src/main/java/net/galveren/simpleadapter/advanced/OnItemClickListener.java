package net.galveren.simpleadapter.advanced;

/**
 * Interface for callback to be invoked from all views inside recyclerview
 * item handled by delegation.
 */
public interface OnItemClickListener {
    /**
     * position is the holder's adapter position and may be RecyclerView.NO_POSITION.
     */
    void onItemClick(int position);
}
