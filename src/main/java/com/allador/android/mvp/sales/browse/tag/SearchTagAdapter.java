/*
 * Turns a space-separated search query into a list of Tag items shown through one delegate, and
 * turns the current items back into a query string. updateQuery fills the list from text,
 * getQueryFromTags reads it back, and a tap on a row reaches this adapter's onItemClick and then
 * the optional SearchTagListener.
 */
package com.allador.android.mvp.sales.browse.tag;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Tag;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends AdvancedDelegationAdapter<Tag> implements OnItemClickListener{

    /**
     * Optional; while it is null, taps on tags are ignored.
     */
    SearchTagListener searchTagListener;

    @Override
    public void onItemClick(int position) {
        if(isDataItemPosition(position)) {
            Tag tag = getItem(position);
            if( searchTagListener != null)
                searchTagListener.onTagClicked(position, tag);
        }
    }

    public interface SearchTagListener {
        void onTagClicked(int position, Tag tag);
    }

    /**
     * Installs a fresh delegate manager that holds a single SearchTagDelegate with view type 0 and
     * this adapter as its click listener; that delegate accepts every position.
     */
    public SearchTagAdapter(Context context, List<Tag> items) {
        super(context, items);

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new SearchTagDelegate(0, this));
    }

    public String getQueryFromTags() {
        return getStringFromTags(getItems());
    }

    private List<Tag> getTagsFromQuery(String query) {
        List<Tag> tags = new ArrayList<>();
        // Splitting on a single space leaves empty pieces for leading or repeated spaces, for
        // example " red  shoes" gives "", "red", "", "shoes", and the length check keeps only red
        // and shoes; an empty query yields an empty list.
        String[] tagWords = query.split(" ");
        for(String t : tagWords) {
            if(t.length() != 0)
                tags.add(new Tag(t));
        }

        return tags;
    }

    /**
     * Every tag is followed by one space, so red and shoes give "red shoes " with a trailing
     * space, and no tags give an empty string; passing that back to updateQuery rebuilds the same
     * tags.
     */
    private String getStringFromTags(List<Tag> tags) {
        StringBuilder builder = new StringBuilder();
        for(Tag t : tags) {
            builder.append(t.getText());
            builder.append(" ");
        }

        return builder.toString();
    }

    public void updateQuery(String query) {
        // clear the adapter
        clear();

        // break up the query in to tags
        List<Tag> tags = getTagsFromQuery(query);

        // set the tags
        setData(tags);
    }

    public void setSearchTagListener(SearchTagListener searchTagListener) {
        this.searchTagListener = searchTagListener;
    }
}
