package com.allador.android.mvp.search.searchresult;

import com.allador.android.entities.Tag;

import java.util.List;

/**
 * Header data of one search result page: the result tags, the hit count (-1 when the page comes
 * from browsing rather than a search, which hides the save-search control) and whether the search
 * is saved.
 */
public class SearchResultItem {

    private List<Tag> tags;
    private int searchResultCount = -1;
    private boolean saved;

    public SearchResultItem() {
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public int getSearchResult() {
        return searchResultCount;
    }

    public void setSearchResultCount(int searchResultCount) {
        this.searchResultCount = searchResultCount;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
