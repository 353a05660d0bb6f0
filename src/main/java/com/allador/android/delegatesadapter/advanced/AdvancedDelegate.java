/*
 * Base for RecyclerView delegates that draw one item type from a list. Subclasses supply a layout,
 * build their holder from the inflated view and bind it, while this class inflates the layout and
 * casts the holder. It also keeps two optional listeners, one for clicks on a whole item and one
 * for clicks on a chosen child view. Holders or subclasses fire them through the two handle
 * methods, which pass the holder's current adapter position.
 */
package com.allador.android.delegatesadapter.advanced;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allador.android.delegatesadapter.base.AbsAdapterDelegate;

import java.util.List;

public abstract class AdvancedDelegate<T, V extends RecyclerView.ViewHolder> extends
		AbsAdapterDelegate<List<T>> {

	private static final String TAG = AdvancedDelegate.class.getSimpleName();

	/**
	 * Null means clicks are ignored. The set and remove methods can swap either listener at any
	 * time.
	 */
	private OnItemClickListener itemClickListener = null;
	private OnCustomViewClickListener customViewClickListener = null;

	public AdvancedDelegate(final int adapterPosition) {
		super(adapterPosition);
	}

	public AdvancedDelegate(final int adapterPosition, final OnItemClickListener itemClickListener) {
		this(adapterPosition);
		setItemClickListener(itemClickListener);
	}

	@LayoutRes
	protected abstract int getLayout();

	@NonNull
	protected abstract V createViewHolder(final View view);

	protected abstract void bindViewHolder(@NonNull List<T> items, int position,
			@NonNull V viewHolder);

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false so that RecyclerView, not the inflater, adds the view. The parent
		// still supplies the layout params.
		final View layout = inflater.inflate(getLayout(), parent, false);
		return createViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(@NonNull final List<T> items, final int position,
			@NonNull final RecyclerView.ViewHolder holder) {
		// Break generic type chain
		@SuppressWarnings("unchecked")
		final V castHolder = (V) holder;
		// The cast is unchecked. A holder that was not built by this delegate's createViewHolder
		// fails with ClassCastException once the subclass's bindViewHolder receives it.
		bindViewHolder(items, position, castHolder);
	}

	/**
	 * getAdapterPosition is read at click time, so it reflects inserts and removals made since
	 * binding. It can be RecyclerView.NO_POSITION (-1) while a layout is pending, and that value
	 * is passed on unchanged.
	 */
	public void handleItemClick(final RecyclerView.ViewHolder holder) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(holder.getAdapterPosition());
		}
	}

	public void handleCustomViewClick(final View view, final RecyclerView.ViewHolder holder) {
		if (customViewClickListener != null) {
			customViewClickListener.onViewClicked(view, holder.getAdapterPosition());
		}
	}

	public void setItemClickListener(final OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public void removeItemClickListener() {
		this.itemClickListener = null;
	}

	public void removeCustomViewClickListener() {
		this.customViewClickListener = null;
	}
	
	public void setCustomViewClickListener(final OnCustomViewClickListener customViewClickListener) {
		this.customViewClickListener = customViewClickListener;
	}

}
