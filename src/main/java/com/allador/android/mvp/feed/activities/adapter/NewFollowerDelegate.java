/*
 * Renders a feed row for a group flagged as a new follower in the sectioned feed list.
 * isForViewType claims positions that are not section headers and whose group reports
 * isNewFollower. createViewHolder wraps each inflated adapter_feed_single_item layout in the
 * nested holder, and bindViewHolder fills that holder from the profile of the group's first entry.
 * Row taps go through the inherited handleItemClick.
 */
package com.allador.android.mvp.feed.activities.adapter;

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
import com.allador.android.entities.FeedEntry;
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemView;
import com.allador.android.util.DisplayImageUtil;

import java.util.List;

public class NewFollowerDelegate extends SectionedDelegate<FeedGroup, NewFollowerDelegate.SaleAlmostExpired> {

    public NewFollowerDelegate(int viewTypeCode, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewTypeCode, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SaleAlmostExpired createViewHolder(View view) {
        return new SaleAlmostExpired(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SaleAlmostExpired vh) {
        // The position counts section rows, so it is mapped through sectionedPosToPos before
        // indexing items.
        FeedGroup feedGroup = items.get(sectionedPosToPos(position));
        // Only the first entry is read, and the group must hold at least one entry or get(0)
        // throws.
        FeedEntry feedEntry = feedGroup.getFeedEntries().get(0);
        Profile profile = feedEntry.getProfile();

        vh.singleItemView.getItemImage().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(), R.drawable.icon_m_stop_clock_done_red));

        // A null image URL falls back to the medium user placeholder instead of loading a
        // thumbnail.
        if(profile.getImageUrl() != null) {
            DisplayImageUtil.displayFeedThumbImage(profile.getImageUrl(), vh.singleItemView.getItemImage());
        } else {
            vh.singleItemView.getItemImage().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(), R.drawable.placeholder_user_medium));
        }
        vh.singleItemView.getTitle().setText(profile.getDisplayName());

        vh.singleItemView.getTitle().setTextColor(ContextCompat.getColor(AlladorApplication.getContext(), R.color.snap_red));
        vh.singleItemView.getSubtitle().setText(AlladorApplication.getContext().getString(R.string.feed_started_following_you));

        // The button label follows the current follow state: the following string when
        // isFollowedByMe is true and the follow string otherwise. No click handling for the button
        // is set here.
        if (profile.isFollowedByMe()) {
            vh.singleItemView.getActionButton().setText(AlladorApplication.getContext().getString(R.string.following));
        } else {
            vh.singleItemView.getActionButton().setText(AlladorApplication.getContext().getString(R.string.follow));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int sectionedPosition) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(sectionedPosition));
        return !isSection(sectionedPosition) && (feedGroup.isNewFollower());
    }

    class SaleAlmostExpired extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemView singleItemView;

        /**
         * Binds singleItemView from itemView and makes the whole row clickable, routing taps to
         * onClick.
         */
        public SaleAlmostExpired(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes this holder to the inherited handleItemClick; the OnItemClickListener given
            // to the constructor was handed to the superclass.
            handleItemClick(this);
        }
    }
}
