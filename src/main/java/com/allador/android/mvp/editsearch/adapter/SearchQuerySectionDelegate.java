/*
 * Renders the section header rows of the search query list. isForViewType claims exactly the
 * positions the shared section manager marks as sections, and bindViewHolder fetches the section
 * at that position and shows its name. Header rows are clickable and forward taps to the inherited
 * handleItemClick, the same path the query rows use.
 */
package com.allador.android.mvp.editsearch.adapter;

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
import com.allador.android.entities.SearchQuery;

import java.util.List;

public class SearchQuerySectionDelegate
        extends SectionedDelegate<SearchQuery, SearchQuerySectionDelegate.SearchTagSectionViewHolder> {
    public SearchQuerySectionDelegate(int viewType, SectionManager sectionManager, OnItemClickListener onItemClickListener) {
        super(viewType, sectionManager, onItemClickListener);
    }

    @NonNull
    @Override
    protected SearchTagSectionViewHolder createViewHolder(View root) {
        return new SearchTagSectionViewHolder(root);
    }

    @Override
    protected void bindViewHolder(List<SearchQuery> items, int position, SearchTagSectionViewHolder holder) {
        // The cast relies on the adapter's createSection building SearchQuerySection objects; any
        // other AbsSection here would throw ClassCastException. The items list is not read, since
        // the header text comes from the section itself.
        SearchQuerySection section = (SearchQuerySection) getSectionManager().getSection(position);
        holder.text.setText(section.getName());
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_editsearch_section;
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchQuery> items, int position) {
        return getSectionManager().isSection(position);
    }

    class SearchTagSectionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.search_tag_section_text)
        TextView text;

        public SearchTagSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the whole header row clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
