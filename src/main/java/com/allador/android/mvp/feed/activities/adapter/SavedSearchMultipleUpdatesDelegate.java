/*
 * Renders a saved-search group that holds several hits as one row showing the search query, up to
 * three item thumbnails and an overflow label. isForViewType claims non-header positions whose
 * group is both a saved-search hit and multiple, and bindViewHolder then fills the
 * SavedSearchUpdatesViewHolder from that group. Clicks take two routes. A tap on the row goes to
 * the inherited handleItemClick. Taps on a thumbnail or on the overflow label come from the
 * MultipleItemsLargeView and are passed to the optional OnMultiItemClickListener, together with
 * the row's adapter position.
 */
package com.allador.android.mvp.feed.activities.adapter;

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
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.feed.activities.adapter.view.MultipleItemsLargeView;
import com.allador.android.util.TextUtil;

import java.util.List;

public class SavedSearchMultipleUpdatesDelegate
        extends SectionedDelegate<FeedGroup, SavedSearchMultipleUpdatesDelegate.SavedSearchUpdatesViewHolder> {

    private static final String TAG = "SavedSearchMultDel";

    /**
     * This listener may be null, and the holder then drops thumbnail and overflow taps instead of
     * forwarding them.
     */
    private final OnMultiItemClickListener multiClickListener;

    public SavedSearchMultipleUpdatesDelegate(int viewType, SectionManager sectionManager,
                                              OnItemClickListener clickListener,
                                              OnMultiItemClickListener multiClickListener) {
        super(viewType, sectionManager, clickListener);
        this.multiClickListener = multiClickListener;
    }

    @NonNull
    @Override
    protected SavedSearchUpdatesViewHolder createViewHolder(View view) {
        return new SavedSearchUpdatesViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SavedSearchUpdatesViewHolder holder) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(position));
        holder.multipleItemsView.enableIconMode();
        holder.multipleItemsView.displayImageIcon(R.drawable.icon_m_price_tag_red);
        // The query is read from the first entry's saved search, while the number in the text
        // comes from feedGroup.size().
        SavedSearch savedSearch = feedGroup.getFirstEntry().getSavedSearch();
        String text = String
                .format(AlladorApplication.getContext().getString(R.string.feed_saved_search_hits_multiple),
                        savedSearch.getSearchQuery(), feedGroup.size());
        // Only the part of the title that equals the query is drawn in the GothamRnd-Medium font.
        TextUtil.setTextTypefacedSubstring(holder.multipleItemsView.getTitle(), text,
                savedSearch.getSearchQuery(), "fonts/GothamRnd-Medium.otf");

        int itemCount = feedGroup.getFeedEntries().size();
        int showItems = itemCount;
        // Caps the thumbnails at three: a group of 5 entries gives showItems 3, and a group of 2
        // gives 2.
        if (itemCount > 3) {
            showItems = 3;
        }
        // This runs before the loop, so the loop only has to fill slots 0 to showItems-1.
        holder.multipleItemsView.hideItemImages();
        for (int i = 0; i < showItems; i++) {
            Instance instance = feedGroup.getFeedEntries().get(i).getInstance();
            holder.multipleItemsView.displayImage(instance.getImageUrl(), i);
        }

        // The overflow uses getCount, not the size of the entry list: a count of 7 with 3 shown
        // gives "+4". When nothing is left over, or the result is negative, the label shows the
        // "more" string.
        int overFlow = feedGroup.getCount() - showItems;
        if (overFlow > 0) {
            holder.multipleItemsView.displayOverFlow("+" + overFlow);
        } else {
            holder.multipleItemsView.displayOverFlow(holder.multipleItemsView.getContext().getString(R.string.more));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_multiple_items_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int position) {
        boolean matches = false;
        // Checks for a header through getSectionManager before touching items, so a header
        // position is never used as an index.
        if (!getSectionManager().isSection(position)) {
            FeedGroup feedGroup = items.get(getSectionManager().sectionedPosToPos(position));
            if (feedGroup.isSavedSearchHit() && feedGroup.isMultiple()) {
                matches = true;
            }
        }
        return matches;
    }

    class SavedSearchUpdatesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            MultipleItemsLargeView.MultipleItemClickListener {

        @Bind(R.id.feed_item_multipleitems)
        MultipleItemsLargeView multipleItemsView;

        public SavedSearchUpdatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Makes the holder receive thumbnail and overflow taps from the composite view.
            multipleItemsView.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }

        @Override
        public void subItemClicked(int subItemPosition) {
            if (multiClickListener != null) {
                multiClickListener.onSubItemClicked(getAdapterPosition(), subItemPosition);
            }
        }

        @Override
        public void overflowClicked() {
            if (multiClickListener != null) {
                multiClickListener.onOverflowClicked(getAdapterPosition());
            }
        }
    }

}
