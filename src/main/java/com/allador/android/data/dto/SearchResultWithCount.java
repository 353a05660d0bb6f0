/*
 * Holds search result instances with their count, the tags returned alongside them and a flag
 * marking whether the result came from a search.
 */
package com.allador.android.data.dto;

import com.allador.android.entities.Instance;
import com.allador.android.entities.Tag;

import java.util.List;

/**
 * Result for the SEARCH query.
 */
public class SearchResultWithCount extends ResultWithCount<List<Instance>>{

    List<Tag> tags;

    /**
     * False until setIsSearch is called, since the constructor does not set it.
     */
    private boolean isSearch;

    public SearchResultWithCount(List<Instance> sales, int count, List<Tag> tags) {
        super(sales, count);
        this.tags = tags;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isSearch() {
        return isSearch;
    }

}
