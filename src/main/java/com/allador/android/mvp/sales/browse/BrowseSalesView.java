package com.allador.android.mvp.sales.browse;

import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.SavedSearch;
import com.allador.android.entities.Tag;
import com.allador.libs.easymvp.view.MvpView;

import java.util.List;

/**
 * View for browsing sales. It covers tag chips from results, the search tags that drive a tag
 * search, and the distance filter used for every request.
 */
public interface BrowseSalesView extends MvpView {

    // Tag handling
    void showTags(List<Tag> tags);
    void clearTags();

    // Searching with tags
    void showSearchMode();
    void disableSearchMode();

    void addSearchTag(Tag t);
    void clearSearchTags();
    /**
     * loadData checks this for null, but the other presenter paths use it as a non-null list.
     */
    List<Tag> getSearchTags();

    // Starting edit flow
    void startEditSearch();
    void startEditSearch(String query);

    // Prompting save search
    void showSaveSearchSuccess(SavedSearch savedSearch);
    void showSaveSearchFailed(String query, Throwable cause);

    // Get current browse sales filter
    BrowseFilter getFilter();

    // Update filter from data
    void updateFilter(BrowseFilter newFilter);

    // Starting new sale
    void startNewSale();
    void requestCameraPermissions(PermissionProvider permissionProvider);
}
