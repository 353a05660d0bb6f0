package net.galveren.simpleadapter.base;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Holds the delegates of one adapter, keyed by their view type. Delegates are asked in ascending
 * view type order, so the first registered type wins when several accept the same position.
 *
 * @param <T> the type of the adapter's data source, e.g. List&lt;Item&gt;
 */
public class AdapterDelegatesManager<T> {

    private final SparseArrayCompat<AbsAdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    /**
     * Throws IllegalArgumentException when the delegate's view type is already taken.
     */
    public void addDelegate(@NonNull AbsAdapterDelegate<T> delegate) {
        addDelegate(delegate, false);
    }

    /**
     * With allowReplacing a delegate registered under the same view type is replaced; otherwise
     * a taken view type throws IllegalArgumentException.
     */
    public void addDelegate(@NonNull AbsAdapterDelegate<T> delegate, boolean allowReplacing) {
        int viewType = delegate.getItemViewType();
        if (!allowReplacing && delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = "
                    + viewType + ". Already registered AdapterDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
    }

    /**
     * Number of registered delegates.
     */
    public int size() {
        return delegates.size();
    }

    /**
     * Returns the view type of the first delegate that accepts the position. Throws
     * IllegalArgumentException when none does.
     */
    public int getItemViewType(@NonNull T items, int position) {
        int count = delegates.size();
        for (int i = 0; i < count; i++) {
            AbsAdapterDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return delegate.getItemViewType();
            }
        }
        throw new IllegalArgumentException("No AdapterDelegate added that matches position = " + position
                + " in data source");
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsAdapterDelegate<T> delegate = getDelegate(viewType);
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(parent);
        if (holder == null) {
            throw new NullPointerException("ViewHolder returned from AdapterDelegate " + delegate
                    + " for ViewType = " + viewType + " is null!");
        }
        return holder;
    }

    /**
     * The delegate is chosen by the holder's view type, so the holder is always bound by the
     * delegate that created it.
     */
    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    private AbsAdapterDelegate<T> getDelegate(int viewType) {
        AbsAdapterDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
        }
        return delegate;
    }
}
