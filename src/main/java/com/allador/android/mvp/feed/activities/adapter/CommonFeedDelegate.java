/*
 * Fallback row delegate that shows any non-header position as one line of text holding the group's
 * type, using the sample string layout. The sectioned position is first mapped to a data index
 * through the SectionManager, and a tap on the row goes through handleItemClick to the click
 * listener given at construction.
 */
package com.allador.android.mvp.feed.activities.adapter;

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
import com.allador.android.entities.FeedGroup;

import java.util.List;

public class CommonFeedDelegate extends SectionedDelegate<FeedGroup, CommonFeedDelegate.RecentlyFollowedViewHolder> {
    public CommonFeedDelegate(int viewType, SectionManager sectionManager, OnItemClickListener clickListener) {
        super(viewType, sectionManager, clickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.sample_item_string;
    }

    @NonNull @Override
    protected RecentlyFollowedViewHolder createViewHolder(View view) {
        return new RecentlyFollowedViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int pos,
                                  RecentlyFollowedViewHolder holder) {
        // Positions count the date headers, so they are mapped to a data index first: with a
        // header at 0, the row at position 1 reads item 0.
        final FeedGroup feedEntry = items.get(getSectionManager().sectionedPosToPos(pos));
        holder.text.setText(feedEntry.getType());
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int position) {
        // Accepts every position that is not a section, so it can match any data row.
        return !getSectionManager().isSection(position);
    }

    /**
     * Binds its text view in the constructor and acts as the row's own click listener.
     */
    class RecentlyFollowedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_text)
        TextView text;

        public RecentlyFollowedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
