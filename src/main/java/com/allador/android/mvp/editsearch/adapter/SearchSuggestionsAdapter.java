/*
 * Shows search query suggestions grouped under headers by query type and reports taps on query
 * rows to a SearchSuggestionListener. The constructor registers two delegates sharing the
 * adapter's section manager, view type 0 for query rows and 1 for headers. shouldAddSection and
 * createSection decide where headers go and what they say. onItemClick forwards only data
 * positions.
 */
package com.allador.android.mvp.editsearch.adapter;

import android.content.Context;
import android.view.View;

import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;
import com.allador.android.entities.SearchQuery;

import java.util.List;

public class SearchSuggestionsAdapter extends AbsSectionedListAdapter<SearchQuery>
        implements OnCustomViewClickListener, OnItemClickListener {
    private static final String TAG = "SearchSuggestionsAdapter";

    private SearchSuggestionListener listener;

    public SearchSuggestionsAdapter(Context context, List<SearchQuery> data) {
        super(context, data);

        // Replaces the superclass's delegates manager with a fresh one, so only the two delegates
        // below are registered.
        delegatesManager = new AdapterDelegatesManager<>(); // clean it up
        SearchQueryDelegate searchTagDelegate
                = new SearchQueryDelegate(0, getSectionManager(), this);
        // The adapter receives save-button clicks from query rows; header rows get no custom-view
        // listener.
        searchTagDelegate.setCustomViewClickListener(this);
        delegatesManager.addDelegate(searchTagDelegate);
        delegatesManager.addDelegate(new SearchQuerySectionDelegate(1, getSectionManager(),
                this));

    }

    @Override
    protected AbsSection createSection(int sectionedPosition, SearchQuery item) {
        int type = item.getType();
        SearchQuerySection section = new SearchQuerySection(
                sectionedPosition, SearchQuery.getStringForType(type), item.getType());
        return section;

    }

    @Override
    protected boolean shouldAddSection(int sectionedPosition, SearchQuery item) {
        // If this is the first item (in the sectioned list) we add a section to it, the sectioned view
        // needs a section at first position.
        if(sectionedPosition == 0) {
            return true;
        }
        // We create a Section position when the pattern do change
        SearchQuery tag = getDataItem(sectionedPosition - 1);
        // A header goes where this item's type differs from the previous item's. For example,
        // types 0, 0, 1 give a header before the first item and another before the third.
        return tag.getType() != item.getType();
    }

    @Override
    public void onViewClicked(View viewClicked, int position) {
    }

    public void setListener(SearchSuggestionListener listener) {
        this.listener = listener;
    }

    /**
     * interface for the adapter pattern item clicks
     */
    @Override
    public void onItemClick(int position) {
        // Header positions fail this check and are dropped. With no listener set, the tap is also
        // a no-op.
        if (isDataItemPosition(position)) {
            SearchQuery query = getDataItem(position);
            if(listener != null) {
                listener.onSearchSuggestionClicked(query);
            }
        }
    }

    public interface SearchSuggestionListener {
        void onSearchSuggestionClicked(SearchQuery searchTag);
    }
}
