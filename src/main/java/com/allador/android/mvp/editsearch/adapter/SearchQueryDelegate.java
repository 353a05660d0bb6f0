/*
 * Renders the non-section rows of a sectioned search query list. isForViewType claims every
 * position the section manager does not mark as a section, and bindViewHolder translates the
 * position before reading the query text from the data list. Each row holder binds its views with
 * Butter Knife. It reports whole-row taps through handleItemClick and save-button taps through
 * handleCustomViewClick, both inherited from SectionedDelegate.
 */
package com.allador.android.mvp.editsearch.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.SearchQuery;

import java.util.List;

public class SearchQueryDelegate extends SectionedDelegate<SearchQuery, SearchQueryDelegate.SearchTagViewHolder> {
    public SearchQueryDelegate(int viewType, SectionManager sectionManager,
                               OnItemClickListener onItemClickListener) {
        super(viewType, sectionManager, onItemClickListener);
    }

    @NonNull
    @Override
    protected SearchTagViewHolder createViewHolder(View root) {
        return new SearchTagViewHolder(root);
    }

    @Override
    protected void bindViewHolder(List<SearchQuery> items, int position,
                                  SearchTagViewHolder holder) {
        // The adapter position is converted with the inherited sectionedPosToPos before it indexes
        // items, rather than being used directly.
        SearchQuery tag = items.get(sectionedPosToPos(position));

        holder.text.setText(tag.getQuery());
        if (tag.getType() == 0) {
            holder.save.setVisibility(View.INVISIBLE);
        } else {
            holder.save.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Return the Layout Id associated with this adapter pattern item
     */
    @Override
    protected int getLayout() {
        return R.layout.adapter_editsearch_searchtag;
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchQuery> items, int position) {
        // This is the exact negation of SearchQuerySectionDelegate.isForViewType on the same
        // section manager, so each position goes to exactly one of the two delegates.
        return !(getSectionManager().isSection(position));
    }

    /**
     * Holds one query row's views. The whole row and the save button are separate click targets,
     * so a save tap takes the custom-view path instead of the item path.
     */
    class SearchTagViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.search_text)
        TextView text;
        @Bind(R.id.search_save)
        ImageButton save;

        public SearchTagViewHolder(View itemView) {
            super(itemView);
            // Fills text and save through the generated ViewBinder; without this call both fields
            // stay null and bindViewHolder would throw.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }

        @OnClick(R.id.search_save)
        void saveClicked(View v) {
            // there is a custom view on this adapter pattern item, send this event
            handleCustomViewClick(v, this);
        }
    }
}
