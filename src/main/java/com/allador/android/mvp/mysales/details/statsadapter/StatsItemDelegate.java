/*
 * Delegate for StatsItem rows in a sectioned adapter; its constructor passes a view type, a
 * section manager and an item click listener to the base delegate. createViewHolder wraps each row
 * view in a StatsItemViewHolder. That holder binds the item_text view and hands clicks on the
 * whole row to the delegate's handleItemClick.
 */
package com.allador.android.mvp.mysales.details.statsadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;

import java.util.List;

public class StatsItemDelegate extends SectionedDelegate<StatsItem, StatsItemDelegate.StatsItemViewHolder> {

	public StatsItemDelegate(int viewType, SectionManager sectionManager, OnItemClickListener
			onItemClickListener) {
		super(viewType, sectionManager, onItemClickListener);
	}

	@Override
	public boolean isForViewType(@NonNull List<StatsItem> items, int position) {
		return false;
	}

	@Override
	protected int getLayout() {
		return 0;
	}

	@NonNull
	@Override
	protected StatsItemViewHolder createViewHolder(View view) {
		return new StatsItemViewHolder(view);
	}

	@Override
	protected void bindViewHolder(List<StatsItem> items, int pos, StatsItemViewHolder holder) {

	}

	class StatsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@Bind(R.id.item_text) TextView text;

		public StatsItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The whole row is the click target, so a tap anywhere on it reaches onClick and then
			// handleItemClick with this holder.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			handleItemClick(this);
		}
	}
}
