/*
 * Renders feed groups that report an expired sale as one large single-item row. The adapter calls
 * isForViewType to ask whether a sectioned position belongs here. For a matching position,
 * createViewHolder wraps the row view in a SaleAlmostExpired holder, and bindViewHolder fills that
 * holder from the group's first entry. Positions passed in count section headers, so each lookup
 * converts them with sectionedPosToPos before indexing items. A tap on the row goes from the
 * holder to the inherited handleItemClick.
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

public class SaleExpiredDelegate extends SectionedDelegate<FeedGroup, SaleExpiredDelegate.SaleAlmostExpired> {


    public SaleExpiredDelegate(int viewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewType, sectionManager, clickListener);
    }

    @NonNull
    @Override
    protected SaleAlmostExpired createViewHolder(View view) {
        return new SaleAlmostExpired(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int position, SaleAlmostExpired holder) {
        // Only the first entry of the group is shown, and any further entries are ignored here.
        FeedGroup feedGroup = items.get(sectionedPosToPos(position));
        Profile profile = feedGroup.getFirstEntry().getProfile();
        Instance instance = feedGroup.getFirstEntry().getInstance();

        // The modes are set on every bind, so a reused holder always shows the clock icon and a
        // single title line.
        holder.singleItemLargeView.enableIconMode();
        holder.singleItemLargeView.singleTitleMode();
        holder.singleItemLargeView.displayIconImage(R.drawable.icon_m_stop_clock_done_red);
        holder.singleItemLargeView.displayItemImage(instance.getImageUrl());
        // The title is the feed_sale_expired text with the profile's display name filled in, and
        // the part that matches that name is colored snap_red.
        String title = String.format(AlladorApplication.getContext()
                .getString(R.string.feed_sale_expired), profile.getDisplayName());
        TextUtil.setTextColoredSubstring(holder.singleItemLargeView.getTitle(), title, profile.getDisplayName(), R.color.snap_red);

        // The price line is the currency, one space, then the price as formatted by InstanceUtil;
        // setTypeface with a null family draws it in the default typeface, bold.
        String itemTitle = instance.getCurrency() + " " + InstanceUtil.formatPriceLongToString(instance.getPrice());
        holder.singleItemLargeView.getItemTitle().setText(itemTitle);
        holder.singleItemLargeView.getItemTitle().setTypeface(null, Typeface.BOLD);
        holder.singleItemLargeView.getItemSubtitle().setText(instance.getTitle());

    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_single_item_large;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int sectionedPosition) {
        FeedGroup feedGroup = items.get(sectionedPosToPos(sectionedPosition));
        // Matches only non-header positions whose group reports isSaleExpired.
        return !isSection(sectionedPosition) && feedGroup.isSaleExpired();
    }

    class SaleAlmostExpired extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.feed_item_singleitem_profile)
        SingleItemLargeView singleItemLargeView;

        public SaleAlmostExpired(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row calls onClick, which passes this holder to
            // handleItemClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
