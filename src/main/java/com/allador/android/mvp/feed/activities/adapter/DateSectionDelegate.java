/*
 * Draws the date headers of the sectioned feed. It claims exactly the positions the SectionManager
 * marks as sections and binds each one by writing that section's title into the section_date text
 * view. A tap on a header goes through handleItemClick like a data row, but ActivitiesAdapter
 * gives this delegate a null listener.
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
import com.allador.android.delegatesadapter.sample.sectioned.SimpleSection;
import com.allador.android.entities.FeedGroup;

import java.util.List;

public class DateSectionDelegate extends SectionedDelegate<FeedGroup, DateSectionDelegate.SimpleSectionViewHolder> {
    public DateSectionDelegate(int viewType, SectionManager sectionManager,
                               OnItemClickListener clickListener) {
        super(viewType, sectionManager, clickListener);
    }

    @NonNull @Override
    protected SimpleSectionViewHolder createViewHolder(View view) {
        return new SimpleSectionViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<FeedGroup> items, int pos, SimpleSectionViewHolder holder) {
        // The cast needs every section to be a SimpleSection, which is what
        // ActivitiesAdapter.createSection returns; the items list is not read because the title
        // comes from the section itself.
        SimpleSection section = (SimpleSection) getSectionManager().getSection(pos);
        holder.text.setText(section.getTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_feed_section_date;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedGroup> items, int position) {
        // This is the exact opposite of CommonFeedDelegate's test, so each position belongs to
        // exactly one of the two.
        return getSectionManager().isSection(position);
    }

    class SimpleSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.section_date)
        TextView text;


        public SimpleSectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
