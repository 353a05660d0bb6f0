/*
 * Renders a feed row for a group marked as sale almost expired, reusing the large single-item
 * layout in icon mode. isForViewType claims non-header positions whose group reports
 * isSaleAlmostExpired. bindViewHolder reads the profile and the sale Instance of the first entry
 * and shows a red clock icon and the sale image. It builds the title from a format string with the
 * display name inserted and tinted snap_red, then fills the bold price line and the sale title
 * below. Row taps go to the inherited handleItemClick.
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
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.TextUtil;

import java.util.List;

public class SaleAlmostExpiredDelegate extends SectionedDelegate<FeedGroup, SaleAlmostExpiredDelegate.SaleAlmostExpired> {

    public SaleAlmostExpiredDelegate(int viewTypeCode, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewTypeCode, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SaleAlmostExpired createViewHolder(View view) {
        return new SaleAlmostExpired(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SaleAlmostExpired vh) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(position));
        // Both profile and instance come from the first entry, which must exist and carry each of
        // them.
        Profile profile = feedGroup.getFirstEntry().getProfile();
        Instance instance = feedGroup.getFirstEntry().getInstance();

        // Icon mode, unlike the profile mode used for new sales, is paired with displayIconImage
        // instead of displayProfileImage.
        vh.singleItemLargeView.enableIconMode();
        vh.singleItemLargeView.singleTitleMode();

        vh.singleItemLargeView.displayIconImage(R.drawable.icon_m_stop_clock_red);
        vh.singleItemLargeView.displayItemImage(instance.getImageUrl());

        // The resource string serves as the format pattern and the display name is its only
        // argument. String.format ignores arguments that have no matching specifier, so the name
        // appears only if the pattern has one.
        String title = String.format(AlladorApplication.getContext().getString(R.string.feed_sale_almost_expired), profile.getDisplayName());

        TextUtil.setTextColoredSubstring(vh.singleItemLargeView.getTitle(), title, profile.getDisplayName(), R.color.snap_red);

        // Same price line as new-sale rows: currency, one space, then the formatted amount, so
        // "EUR" and "25" give "EUR 25".
        String price = instance.getCurrency() +" "+ InstanceUtil.formatPriceLongToString(instance.getPrice());
        vh.singleItemLargeView.getItemTitle().setText(price);
        vh.singleItemLargeView.getItemTitle().setTypeface(null, Typeface.BOLD);
        vh.singleItemLargeView.getItemSubtitle().setText(instance.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int sectionedPosition) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(sectionedPosition));
        return !isSection(sectionedPosition) && (feedGroup.isSaleAlmostExpired());
    }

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
            handleItemClick(this);
        }
    }
}
