/*
 * Lists what the search screen asks of its presenter, with SearchView as the view it attaches to.
 * It covers starting with an optional query, reacting to typed or submitted text, tags, filters,
 * paging, sale clicks and saved searches.
 */
package com.allador.android.mvp.search;

import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.entities.SearchQuery;
import com.allador.android.entities.Tag;
import com.allador.libs.easymvp.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView> {

    void addTag(Tag tag);
    void init(String query);
    void searchTextChanged(String query);
    void searchTextSubmitted(String query);
    void clearSearch();
    void filterChanged(BrowseFilter filter);
    /**
     * The position is the one the results view reports when it needs more sales.
     */
    void loadMore(int position);

    void loadData(boolean pullToRefresh);
    void onSearch(SearchQuery query);
    void saleClicked(Instance sale);
    void saveSaleClicked(Instance sale);
    void saveSearch();
    void deleteSavedSearch();
}
