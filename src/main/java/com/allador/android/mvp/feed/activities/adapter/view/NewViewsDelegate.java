/*
 * Shows a feed group of new views on a listing as one row of a sectioned feed. isForViewType
 * claims positions that are not section headers and whose group reports isNewViews. bindViewHolder
 * then fills the large single-item layout from the group's first entry and puts the group size in
 * the title. Row taps go back to the delegate through handleItemClick.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Instance;
import com.allador.android.util.InstanceUtil;

import java.util.List;

public class NewViewsDelegate extends SectionedDelegate<FeedGroup, NewViewsDelegate.SaleAlmostExpired> {

    public NewViewsDelegate(int sectionedAdapterViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(sectionedAdapterViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SaleAlmostExpired createViewHolder(View view) {
        return new SaleAlmostExpired(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SaleAlmostExpired holder) {
        // The row shows only the first entry's listing, while the title counts every entry in the
        // group.
        FeedGroup feedEntry = items.get(sectionedPosToPos(position));
        Instance instance = feedEntry.getFirstEntry().getInstance();

        holder.singleItemLargeView.enableIconMode();
        // Hides the subtitle line, which this row does not fill.
        holder.singleItemLargeView.singleTitleMode();
        holder.singleItemLargeView.displayIconImage(R.drawable.icon_m_line_bar_red);
        holder.singleItemLargeView.displayItemImage(instance.getImageUrl());
        // The group size is the format argument, so a group of 4 entries puts 4 into the
        // feed_new_views string.
        holder.singleItemLargeView.getTitle().setText(
                String.format(AlladorApplication.getContext().getString(R.string.feed_new_views), feedEntry.size()));
        // The text is the currency, a space, then the listing's formatted price.
        String titleText = instance.getCurrency() + " " + InstanceUtil.formatPriceLongToString(instance.getPrice());
        holder.singleItemLargeView.getItemTitle().setText(titleText);
        holder.singleItemLargeView.getItemTitle().setTypeface(null, Typeface.BOLD);
        holder.singleItemLargeView.getItemSubtitle().setText(instance.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int sectionedPosition) {
        FeedGroup feedEntry = items.get(sectionedPosToPos(sectionedPosition));
        // Section header positions return false. Other positions return the group's isNewViews
        // flag.
        if (isSection(sectionedPosition)) {
            return false;
        } else {
            return feedEntry.isNewViews();
        }
    }

    /**
     * The whole item view is clickable, and ButterKnife fills singleItemLargeView in the
     * constructor.
     */
    class SaleAlmostExpired extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemLargeView singleItemLargeView;

        public SaleAlmostExpired(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NewViewsDelegate.this.handleItemClick(this);
        }
    }
}
