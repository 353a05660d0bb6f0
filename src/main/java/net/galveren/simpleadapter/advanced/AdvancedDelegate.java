/*
 * Abstract delegate base that turns the untyped RecyclerView callbacks from AbsAdapterDelegate
 * into typed hooks for subclasses. onCreateViewHolder inflates the layout from getLayout and hands
 * the view to createViewHolder. onBindViewHolder casts the holder to V and forwards it to
 * bindViewHolder. Two optional listeners are held in fields. handleItemClick and
 * handleCustomViewClick pass the holder's adapter position to them and do nothing while a listener
 * is unset.
 */
package net.galveren.simpleadapter.advanced;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.galveren.simpleadapter.base.AbsAdapterDelegate;

/**
 *
 * AdapterDelegate - Represent a type of view with a corresponding viewholder
 *
 */
public abstract class AdvancedDelegate<T, V extends RecyclerView.ViewHolder> extends AbsAdapterDelegate<List<T>> {

    private static final String TAG = AdvancedDelegate.class.getSimpleName();

    private OnItemClickListener itemClickListener = null;
    private OnCustomViewClickListener customViewClickListener = null;

    /**
     * Creates a AdapterDelegate for a view type.
     */
    public AdvancedDelegate(int viewType) {
        super(viewType);
    }

    /**
     * Behaves like the one-argument constructor, then registers the item click listener; null
     * leaves item clicks unhandled.
     */
    public AdvancedDelegate(int viewType, OnItemClickListener clickListener) {
        this(viewType);
        setItemClickListener(clickListener);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false applies the parent's layout params without attaching the view, because
        // RecyclerView attaches item views itself.
        View view = inflater.inflate(getLayout(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<T> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Unchecked cast, so the holder must be one created by this delegate's createViewHolder;
        // any other holder type throws ClassCastException here.
        V castedHolder = (V) holder;
        bindViewHolder(items, position, castedHolder);
    }

    @LayoutRes
    protected abstract int getLayout();

    protected abstract void bindViewHolder(List<T> items, int position, V holder);

    /**
     * Creates the typed ViewHolder for an inflated item view.
     *
     * @param view the inflated item view
     * @return ViewHolder
     */
    @NonNull
    protected abstract V createViewHolder(View view);

    public void handleItemClick(RecyclerView.ViewHolder viewHolder) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is pending,
        // and that value is passed to the listener unchanged.
        if (itemClickListener != null)
            itemClickListener.onItemClick(viewHolder.getAdapterPosition());
    }

    public void handleCustomViewClick(View view, RecyclerView.ViewHolder viewHolder) {
        if (customViewClickListener != null)
            customViewClickListener.onViewClicked(view, viewHolder.getAdapterPosition());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void removeItemClickListener() {
        this.itemClickListener = null;
    }

    public void removeCustomViewClickListener() {
        this.customViewClickListener = null;
    }

    public void setCustomViewClickListener(OnCustomViewClickListener customViewClickListener) {
        this.customViewClickListener = customViewClickListener;
    }

}
