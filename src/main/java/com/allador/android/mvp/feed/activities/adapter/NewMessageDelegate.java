/*
 * Renders a feed row for a group that reports a new message. isForViewType accepts non-header
 * positions whose group is isNewMessage. bindViewHolder reads the first entry's message and takes
 * its sender profile. It shows that sender's picture, the sender's name in snap_red and the
 * sent_you_a_message string as the subtitle. The shared single-item layout's action button is
 * hidden for these rows, and a tap anywhere on the row goes to the inherited handleItemClick.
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
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Message;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemView;
import com.allador.android.util.DisplayImageUtil;

import java.util.List;

public class NewMessageDelegate extends SectionedDelegate<FeedGroup, NewMessageDelegate.SaleAlmostExpired> {

    public NewMessageDelegate(int viewTypeCode, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewTypeCode, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SaleAlmostExpired createViewHolder(View view) {
        return new SaleAlmostExpired(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SaleAlmostExpired vh) {
        // items is indexed by the position after sectionedPosToPos, not by the raw sectioned
        // position.
        FeedGroup fg = items.get(sectionedPosToPos(position));
        // The first entry must carry a message with a sender, because getFirstEntry, getMessage
        // and getSender are chained without null checks.
        Message m = fg.getFirstEntry().getMessage();
        Profile profile = m.getSender();

        // Without an image URL the medium placeholder drawable is set directly; otherwise
        // DisplayImageUtil loads the thumbnail into the same ImageView.
        if(profile.getImageUrl() != null) {
            DisplayImageUtil.displayFeedThumbImage(profile.getImageUrl(), vh.singleItemView.getItemImage());
        } else {
            vh.singleItemView.getItemImage().setImageDrawable(ContextCompat.getDrawable(AlladorApplication.getContext(), R.drawable.placeholder_user_medium));
        }

        vh.singleItemView.getTitle().setText(profile.getDisplayName());
        vh.singleItemView.getTitle().setTextColor(ContextCompat.getColor(AlladorApplication.getContext(), R.color.snap_red));
        vh.singleItemView.getSubtitle().setText(AlladorApplication.getContext().getString(R.string.sent_you_a_message));

        // Message rows show no action button, so the shared layout's button is hidden on every
        // bind.
        vh.singleItemView.hideActionButton();
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int sectionedPosition) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(sectionedPosition));
        return !isSection(sectionedPosition) && (feedGroup.isNewMessage());
    }

    class SaleAlmostExpired extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemView singleItemView;

        /**
         * Every tap on the row view calls onClick below.
         */
        public SaleAlmostExpired(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
