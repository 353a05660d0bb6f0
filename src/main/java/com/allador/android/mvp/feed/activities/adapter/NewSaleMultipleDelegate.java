/*
 * Renders a feed row for a new-sale group holding several entries. The first entry's profile
 * supplies the name and picture, up to three sale thumbnails follow, and a "+N" badge counts the
 * remaining sales. Row taps go to handleItemClick. The holder also registers itself with the
 * multiple-items view, so taps on a thumbnail or on the overflow badge reach the optional
 * OnMultiItemClickListener together with the row's adapter position.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.FeedEntry;
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.feed.activities.adapter.view.MultipleItemsLargeView;
import com.allador.android.util.TextUtil;

import java.util.List;

public class NewSaleMultipleDelegate extends SectionedDelegate<FeedGroup, NewSaleMultipleDelegate.SavedSearchUpdatesViewHolder> {

    /**
     * May be null; both forwarding methods in the holder check it and drop the event when it is
     * absent.
     */
    private final OnMultiItemClickListener multiClickListener;

    public NewSaleMultipleDelegate(int layout, SectionManager sectionManager, OnItemClickListener clickListener, OnMultiItemClickListener multiClickListener) {
        super(layout, sectionManager, clickListener);
        this.multiClickListener = multiClickListener;
    }

    @NonNull
    @Override
    protected SavedSearchUpdatesViewHolder createViewHolder(View view) {
        return new SavedSearchUpdatesViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SavedSearchUpdatesViewHolder vh) {
        FeedGroup fg = items.get(sectionedPosToPos(position));
        Profile profile = fg.getFirstEntry().getProfile();

        // The whole title is the display name, and it is colored black in full because the colored
        // substring equals the text.
        TextUtil.setTextColoredSubstring(vh.multipleItemsView.getTitle(), profile.getDisplayName(), profile.getDisplayName(), R.color.black);

        vh.multipleItemsView.displayProfileImage(profile.getImageUrl());

        // Caps the thumbnails at three: 5 entries give a max of 3, and 2 entries give a max of 2.
        int max = fg.getFeedEntries().size();
        if(max > 3) {
            max = 3;
        }
        // Hides all item images before showing the new ones, so a group with fewer than three
        // entries shows no leftover thumbnails from a recycled row.
        vh.multipleItemsView.hideItemImages();
        for (int i = 0; i < max; i++) {
            Instance instance = ((FeedEntry) fg.getFeedEntries().get(i)).getInstance();
            vh.multipleItemsView.displayImage(instance.getImageUrl(), i);
        }
        // The overflow uses getCount, not the size of the entry list: a count of 7 with 3
        // thumbnails shown gives "+4". When getCount does not exceed max, no badge is displayed.
        int overFlow = fg.getCount() - max;
        if (overFlow > 0) {
            vh.multipleItemsView.displayOverFlow("+" + overFlow);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_multiple_items_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int position) {
        // Reads the section state through getSectionManager directly and returns false for headers
        // before indexing items.
        if (getSectionManager().isSection(position)) return false;
        FeedGroup processEntries = items.get(getSectionManager().sectionedPosToPos(position));
        return processEntries.isNewSale() && processEntries.isMultiple();
    }

    class SavedSearchUpdatesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MultipleItemsLargeView.MultipleItemClickListener {

        @Bind(R.id.feed_item_multipleitems)
        MultipleItemsLargeView multipleItemsView;

        public SavedSearchUpdatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            multipleItemsView.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }

        @Override
        public void subItemClicked(int subItemPosition) {
            // getAdapterPosition is forwarded unchanged, so the listener can receive
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            if (multiClickListener != null)
                multiClickListener.onSubItemClicked(this.getAdapterPosition(), subItemPosition);
        }

        @Override
        public void overflowClicked() {
            if (multiClickListener != null) multiClickListener.onOverflowClicked(this.getAdapterPosition());
        }
    }

}
