/*
 * Calls the search presenter makes on its screen: it reads the bar text, distance filter and page
 * size, and pushes hints, results, suggestions, sale updates, loading and errors.
 */
package com.allador.android.mvp.search;

import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SearchQuery;
import com.allador.android.entities.Tag;
import com.allador.libs.easymvp.view.MvpView;

import java.util.List;

public interface SearchView extends MvpView {
    String getQueryFromSearchBar();
    void displaySearch(String query);
    void displaySearchHint();
    void showBackAsClear();
    void displaySearchResult(SearchResultWithCount tagCount);
    void displayLoadMoreResult(SearchResultWithCount tagCount);
    void displaySale(Instance sale);
    void displaySuggestedSearch(List<SearchQuery> searchQueries);
    void displayEditSearch();
    void updateSale(Instance sale);
    void showLoading();
    void showError(Throwable e);
    BrowseFilter getBrowseFilter();
    /**
     * Used as the page size of every fresh search and load-more request.
     */
    int getPageSize();
    void addTagToSearchBar(Tag tag);
    void clearSearchBar();
    void setFilter(BrowseFilter filter);

}
