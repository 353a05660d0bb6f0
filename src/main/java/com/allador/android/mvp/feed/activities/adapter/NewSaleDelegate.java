/*
 * Renders a feed row for a group that is both a new sale and single, using the large single-item
 * layout. bindViewHolder takes the profile and the sale Instance from the first entry. The top
 * line shows the profile picture and the display name followed by feed_published_sale, with the
 * name tinted snap_red. The item area shows the sale image, a bold currency-and-price line and the
 * sale title. isForViewType rejects groups that are not isSingle, and NewSaleMultipleDelegate
 * takes the isMultiple ones.
 */
package com.allador.android.mvp.feed.activities.adapter;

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
import com.allador.android.entities.FeedEntry;
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.TextUtil;

import java.util.List;

public class NewSaleDelegate extends SectionedDelegate<FeedGroup, NewSaleDelegate.NewSaleFeedViewHolder> {

    /**
     * The first argument goes into the same superclass slot that the other delegates name
     * viewTypeCode.
     */
    public NewSaleDelegate(int layout, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(layout, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected NewSaleFeedViewHolder createViewHolder(View view) {
        return new NewSaleFeedViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, NewSaleFeedViewHolder vh) {
        FeedGroup fg = items.get(sectionedPosToPos(position));
        FeedEntry fe = fg.getFirstEntry();
        Instance sale = fe.getInstance();
        Profile profile = fe.getProfile();

        // Puts the large view into profile mode with one title line before its image and text are
        // filled.
        vh.singleItemView.enableProfileMode();
        vh.singleItemView.singleTitleMode();

        vh.singleItemView.displayProfileImage(profile.getImageUrl());
        // For a display name X the title becomes X, a space and the feed_published_sale string,
        // and only the X part is colored on the next call.
        String title = profile.getDisplayName() + " " + AlladorApplication.getContext().getString(R.string.feed_published_sale);

        TextUtil.setTextColoredSubstring(vh.singleItemView.getTitle(), title, profile.getDisplayName(), R.color.snap_red);

        vh.singleItemView.displayItemImage(sale.getImageUrl());
        // Currency and formatted amount are joined by one space: for currency "EUR" and a
        // formatter result of "25", the bold line reads "EUR 25".
        String price = sale.getCurrency() +" "+ InstanceUtil.formatPriceLongToString(sale.getPrice());
        vh.singleItemView.getItemTitle().setText(price);
        vh.singleItemView.getItemTitle().setTypeface(null, Typeface.BOLD);
        vh.singleItemView.getItemSubtitle().setText(sale.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int position) {
        // Header rows return false before any list lookup, so sectionedPosToPos is only reached
        // for item positions.
        if (isSection(position)) return false;
        FeedGroup processEntries = items.get(sectionedPosToPos(position));
        return processEntries.isNewSale() && processEntries.isSingle();
    }

    class NewSaleFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemLargeView singleItemView;

        public NewSaleFeedViewHolder(View itemView) {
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
