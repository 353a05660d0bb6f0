/*
 * A delegation-based RecyclerView adapter over a mutable item list that adds list editing with
 * change notifications and optional endless scrolling. Once endless scrolling is enabled, an
 * EndlessScrollHelper calls back loadMore, showLoading and hideLoading. While the helper reports
 * loading, getItemCount adds one extra row at the end, whose view type comes from the
 * LoadMoreDelegate. The first page goes in through setData and later pages through loadMore(List);
 * each starts or resumes the helper with the number of items received.
 */
package com.allador.android.delegatesadapter.advanced;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.allador.android.delegatesadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.delegatesadapter.advanced.endlesscroll.EndlessScrollHelper;
import com.allador.android.delegatesadapter.advanced.endlesscroll.EndlessScrollStateListener;
import com.allador.android.delegatesadapter.advanced.endlesscroll.LoadMoreDelegate;
import com.allador.android.delegatesadapter.base.AbsDelegationAdapter;
import com.allador.android.util.Log;

import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
public abstract class AdvancedDelegationAdapter<T> extends AbsDelegationAdapter<T> implements
		AdvancedDelegationAdapterInterface<T>, EndlessScrollStateListener {

	private static final String TAG = "AdvancedDelegationAdapter";
	private final Context context;


	// Set by enableEndlessScroll; null means standard endless scrolling is off.
	protected EndlessScrollHelper endlessScrollHelper = null;

	// Set by enableCustomEndlessScroll. setData, loadMore(List) and clear do not drive this
	// helper, but while it reports loading it still adds the loading row to the count.
	protected EndlessScrollHelper customEndlessScrollHelper;

	private EndlessRecyclerLoadMoreListener loadMoreListener = null;

	// Shared by both helpers. It is created on the first enable call and given the number of
	// delegates registered at that moment.
	private LoadMoreDelegate<T> loadMoreDelegate;

	public AdvancedDelegationAdapter(final Context context, final List<T> items) {
		this.context = context;
		setItems(items);
	}

	protected void addLoadMoreDelegate(
			final LoadMoreDelegate<T> loadMoreDelegate) {
		delegatesManager.addDelegate(loadMoreDelegate);
		this.loadMoreDelegate = loadMoreDelegate;

	}

	// Adds the loading delegate only once, then replaces any earlier helper. setData starts the
	// helper only when it already exists, so enabling after the first setData leaves that page
	// uncounted.
	public void enableEndlessScroll(final RecyclerView recyclerView,
			final EndlessRecyclerLoadMoreListener loadMoreListener, final int maxPageSize) {
		if (loadMoreDelegate == null) {
			addLoadMoreDelegate(new LoadMoreDelegate<T>(delegatesManager.size()));
		}
		endlessScrollHelper = new EndlessScrollHelper(this, maxPageSize);
		this.loadMoreListener = loadMoreListener;
		endlessScrollHelper.listenTo(recyclerView, this,
				loadMoreDelegate.getItemViewType());
	}

	public void enableCustomEndlessScroll(final RecyclerView recyclerView,
			final EndlessRecyclerLoadMoreListener loadMoreListener, final int maxPageSize) {
		if (loadMoreDelegate == null) {
			addLoadMoreDelegate(new LoadMoreDelegate<T>(delegatesManager.size()));
		}
		customEndlessScrollHelper = new EndlessScrollHelper(this, maxPageSize);
		this.loadMoreListener = loadMoreListener;
		customEndlessScrollHelper.listenTo(recyclerView, this,
				loadMoreDelegate.getItemViewType());
	}

	private void addLoadMoreDelegator(
			final LoadMoreDelegate<T> loadMoreDelegate) {
		final int attachedDelegatesCount = delegatesManager.size();
		this.loadMoreDelegate = loadMoreDelegate;
		delegatesManager.addDelegate(loadMoreDelegate);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
	}

	// position is a data index, and a value outside the list makes the list throw
	// IndexOutOfBoundsException.
	public void remove(final int position) {
		getItems().remove(position);
		notifyItemRemoved(position);
	}

	public void add(final int position, final T item) {
		getItems().add(position, item);
		notifyItemInserted(position);
	}

	public void update(final int position) {
		notifyItemChanged(position);
	}

	// Reported as a change rather than a removal and an insertion, so the row is rebound in place.
	@Override
	public void replace(final int oldPosition, final T newItem) {
		getItems().remove(oldPosition);
		getItems().add(oldPosition, newItem);
		notifyItemChanged(oldPosition);
	}

	@Override
	public void setData(final List<T> data) {
		getItems().clear();
		notifyDataSetChanged();
		final int newDataSize = data.size();
		if (newDataSize > 0) {
			getItems().addAll(data);
			notifyItemRangeInserted(0, newDataSize);
		}
		if (endlessScrollEnabled()) {
			endlessScrollHelper.start(newDataSize);
		}
	}

	public void loadMore(final List<T> data) {
		final int itemsCount = data.size();
		// Read before addAll, so this is the index of the first new row. Example: with 20 rows
		// held and 10 arriving, positions 20 to 29 are reported inserted and the helper resumes
		// with 10.
		final int dataStartIndex = getDataCount();
		if (endlessScrollEnabled()) {
			endlessScrollHelper.pause();
		}
		getItems().addAll(data);
		notifyItemRangeInserted(dataStartIndex, itemsCount);

		if (endlessScrollEnabled()) {
			endlessScrollHelper.resume(itemsCount);
		}
	}

	public boolean isDataItemPosition(final int position) {
		// True for 0 through getDataCount() - 1. Negative positions and the loading row give
		// false.
		return !(position < 0 || position >= getDataCount());
	}

	protected boolean endlessScrollEnabled() {
		return endlessScrollHelper != null;
	}

	protected boolean customEndlessScrollEnabled() {
		return customEndlessScrollHelper != null;
	}

	public void addFirst(final T item) {
		add(0, item);
	}

	public void addLast(final T item) {
		add(getItems().size(), item);
	}

	public T getItem(final int position) {
		return getItems().get(position);
	}

	// Unlike setData, this does not restart the helper; it calls the helper's clear instead.
	public void clear() {
		Log.d(TAG, "Clear");
		final int size = getItems().size();
		getItems().clear();
		notifyDataSetChanged();
		if (endlessScrollEnabled()) {
			endlessScrollHelper.clear();
		}
	}

	public void refresh() {
		notifyItemRangeChanged(0, getItems().size());
	}

	// /////////////////////////////////////////////
	// Getters
	// ////////////////////////////////////////////

	public int getDataCount() {
		return getItems().size();
	}

	@Override
	public int getItemCount() {
		int count;
		// Example: 20 data items and a helper reporting loading give 21, with position 20 as the
		// loading row. Two helpers loading at once still add only one row.
		if (endlessScrollEnabled() && endlessScrollHelper.isLoading()) {
			count = getDataCount() + 1;
		} else if (customEndlessScrollEnabled() && customEndlessScrollHelper.isLoading()) {
			count = getDataCount() + 1;
		} else {
			count = getDataCount();
		}
		return count;
	}

	@Override
	public int getItemViewType(final int position) {
		int type;
		// Every position except the recorded loading row goes to the delegates manager with the
		// data list.
		if ((endlessScrollEnabled() || customEndlessScrollEnabled()) && isLoadMorePosition(position)) {
			type = loadMoreDelegate.getItemViewType();
		} else {
			type = delegatesManager.getItemViewType(items, position);
		}
		return type;
	}

	// //////////////////////////////////////////
	// Overriden Methods
	// //////////////////////////////////////////

	// EndlessScrollStateListener
	@Override
	public void loadMore() {
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore(getDataCount());
		}
	}

	@Override
	public void showLoading() {
		// Relies on the helper already reporting loading, so getItemCount includes the extra row
		// and its last index is the loading row. That index is stored on the delegate so that
		// isLoadMorePosition and hideLoading can find it.
		final int lastPosition = getItemCount() - 1;
		loadMoreDelegate.setPosition(lastPosition);
		notifyItemInserted(lastPosition);
		Log.d(TAG, "Item Count: " + getItemCount());
	}

	@Override
	public void hideLoading() {
		// Removes the row at the index that showLoading stored.
		notifyItemRemoved(loadMoreDelegate.getPosition());
	}

	public boolean isLoadMorePosition(final int position) {
		// Matches only the single stored position, and only while one of the helpers reports
		// loading.
		return (endlessScrollEnabled() && endlessScrollHelper.isLoading() && position == loadMoreDelegate
				.getPosition())
				|| (customEndlessScrollEnabled() && customEndlessScrollHelper.isLoading() && position == loadMoreDelegate
						.getPosition());
	}

	public Context getContext() {
		return context;
	}

	// Default for grid span lookup: no position asks for a custom span.
	public boolean isCustomSpanSizePosition(final int position) {
		return false;
	}

	public int getCustomSpanSizePosition(final int position, final int total) {
		// Returns the full span count it is given.
		return total;
	}

	public void resetLoadMore() {
		// Resets only the standard helper. Calling it before enableEndlessScroll throws
		// NullPointerException.
		endlessScrollHelper.reset();
	}
}
