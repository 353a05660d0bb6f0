package net.galveren.simpleadapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One view type of a delegation adapter. The view type is fixed at construction and is the key
 * under which AdapterDelegatesManager registers the delegate.
 *
 * @param <T> the type of the adapter's data source, e.g. List&lt;Item&gt;
 */
public abstract class AbsAdapterDelegate<T> {

    private final int viewType;

    public AbsAdapterDelegate(int viewType) {
        this.viewType = viewType;
    }

    public int getItemViewType() {
        return viewType;
    }

    /**
     * Whether this delegate renders the item at the given adapter position.
     */
    public abstract boolean isForViewType(@NonNull T items, int position);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder);
}
