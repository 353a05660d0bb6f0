/*
 * Renders saved-search entries inside a sectioned follow list: each row shows the search query as
 * its title and a new-hits label when the search has new results. Positions passed in also count
 * section rows, so sectionedPosToPos turns them into item indices before any lookup. isForViewType
 * claims both section rows and entries that are saved searches. A row click goes through the
 * holder to the inherited handleItemClick.
 */
package com.allador.android.mvp.favorites.favsearches.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.FollowEntry;
import com.allador.android.entities.SavedSearch;

import java.util.List;

public class SavedSearchDelegate extends SectionedDelegate<FollowEntry, SavedSearchDelegate.SavedSaleViewHolder>
{

    public SavedSearchDelegate(int contentViewType, SectionManager sectionManager, OnItemClickListener listener)
    {
        super(contentViewType, sectionManager, listener);
    }

    @NonNull
    @Override
    protected SavedSaleViewHolder createViewHolder(View v) {
        return new SavedSaleViewHolder(v);
    }

    @Override
    protected void bindViewHolder(List<FollowEntry> items, int position, SavedSaleViewHolder holder) {
        // The position includes section rows, so it is mapped to an item index first; used
        // directly it would pick the wrong entry or run past the end of items.
        FollowEntry followEntry = items.get(sectionedPosToPos(position));
        SavedSearch savedSearch = followEntry.getSavedSearch();
        holder.title.setText(savedSearch.getSearchQuery());
        //set subtitle - new results or not
        if (savedSearch.hasNewResults()) {
            holder.subtitle.setText(AlladorApplication.getContext().getString(R.string.new_hits));
        } else {
            // Cleared explicitly because holders are reused; without it a recycled row could keep
            // the label of an earlier search.
            holder.subtitle.setText("");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_favorites_search;
    }

    @Override
    public boolean isForViewType(@NonNull List<FollowEntry> items, int position)
    {
        // Section rows are claimed before any item lookup, so a section position is never
        // converted to an item index here.
        return isSection(position) || items.get(sectionedPosToPos(position)).isSavedSearch();
    }


    class SavedSaleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.item_favorites_search_title)
        TextView title;
        @Bind(R.id.item_favorites_search_views)
        TextView subtitle;

        public SavedSaleViewHolder(View itemView) {
            super(itemView);
            // Fills title and subtitle before the click listener is set, so both are ready when
            // bindViewHolder runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }

}
