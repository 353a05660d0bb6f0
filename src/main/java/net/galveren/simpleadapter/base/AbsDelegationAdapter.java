package net.galveren.simpleadapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter that hands view types, view holder creation and binding to the delegates
 * of its AdapterDelegatesManager. The manager is created here, so a subclass constructor can use
 * it right away or replace it with its own.
 *
 * @param <T> the type of the list items
 */
public abstract class AbsDelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected AdapterDelegatesManager<List<T>> delegatesManager;
    protected List<T> items;

    public AbsDelegationAdapter() {
        this.delegatesManager = new AdapterDelegatesManager<>();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Only stores the list; callers notify the change themselves.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
