/*
 * Delegate for the loading row at the end of a paged list. It matches no item by its content:
 * isForViewType is true only at the position the adapter stores through setPosition when loading
 * starts. Its holder inflates the load-more layout and binds nothing.
 */
package net.galveren.simpleadapter.advanced.endlesscroll;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import net.galveren.simpleadapter.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.util.Log;

public class LoadMoreDelegate<T>
        extends AdvancedDelegate<T, LoadMoreDelegate.LoadMoreViewHolder> {

    /**
     * A value of -1 matches no adapter position, so the delegate claims no row until setPosition
     * is called.
     */
    private int position = -1;
    private String TAG = "LoadMoreDelegate";

    public LoadMoreDelegate(int viewType) {
        super(viewType);
    }

    @NonNull
    @Override
    protected LoadMoreViewHolder createViewHolder(View view) {
        return new LoadMoreViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<T> items, int position, LoadMoreDelegate.LoadMoreViewHolder holder) {

    }

    @Override
    protected int getLayout() {
        return R.layout.item_load_more;
    }

    @Override
    public boolean isForViewType(@NonNull List<T> items, int position) {
        return (this.position == position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            // Clicks on the row are consumed here and only logged; the delegate's click listeners
            // are not called.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "Clicked spinner!");
        }
    }
}
