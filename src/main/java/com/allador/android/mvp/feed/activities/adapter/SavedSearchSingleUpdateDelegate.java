/*
 * Shows a feed group that is a single saved-search hit as one row of a sectioned feed list. The
 * adapter first asks isForViewType whether a position belongs here. The holder is then built on
 * the layout from getLayout and filled by bindViewHolder from the group's first entry. Row taps go
 * back through the delegate's handleItemClick.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;
import com.allador.android.util.InstanceUtil;

import java.util.List;

public class SavedSearchSingleUpdateDelegate extends SectionedDelegate<FeedGroup, SavedSearchSingleUpdateDelegate.SavedSearchSingleUpdateViewHolder> {

    public SavedSearchSingleUpdateDelegate(int sectionedAdapterViewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(sectionedAdapterViewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SavedSearchSingleUpdateViewHolder createViewHolder(View view) {
        return new SavedSearchSingleUpdateViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SavedSearchSingleUpdateViewHolder holder) {
        // Positions arrive in sectioned form, so they are mapped through sectionedPosToPos before
        // items is indexed. Only the group's first entry supplies the saved search and the listing
        // shown.
        FeedGroup entry = items.get(sectionedPosToPos(position));
        SavedSearch savedSearch = entry.getFirstEntry().getSavedSearch();
        Instance instance = entry.getFirstEntry().getInstance();

        // Icon mode hides the round profile image and shows the rectangular icon that
        // displayIconImage fills next.
        holder.singleItemLargeView.enableIconMode();
        holder.singleItemLargeView.displayIconImage(R.drawable.icon_m_price_tag_red);
        holder.singleItemLargeView.displayItemImage(instance.getImageUrl());

        holder.singleItemLargeView.getTitle().setText(AlladorApplication.getContext().getString(R.string.feed_new_savedsearch_result));
        // The query is wrapped in double quotes, so a search for shoes shows as "shoes".
        holder.singleItemLargeView.getSubtitle().setText("\"" + savedSearch.getSearchQuery() + "\"");
        holder.singleItemLargeView.getSubtitle().setTextColor(ContextCompat.getColor(AlladorApplication.getContext(), R.color.snap_red));
        // The text is the currency, a space, then the formatted price. For a currency of EUR and a
        // formatted price of 12.50, the line reads EUR 12.50.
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
        boolean forViewType = false;
        // Section header positions never match. Other positions match only when the group is both
        // a saved-search hit and single.
        if (!isSection(sectionedPosition)) {
            FeedGroup feedEntry = items.get(sectionedPosToPos(sectionedPosition));
            if (feedEntry.isSavedSearchHit() && feedEntry.isSingle())
                forViewType = true;
        }
        return forViewType;
    }

    /**
     * The whole item view is clickable. ButterKnife fills singleItemLargeView in the constructor,
     * so the field is set before any bind.
     */
    class SavedSearchSingleUpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemLargeView singleItemLargeView;

        public SavedSearchSingleUpdateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SavedSearchSingleUpdateDelegate.this.handleItemClick(this);
        }
    }
}
