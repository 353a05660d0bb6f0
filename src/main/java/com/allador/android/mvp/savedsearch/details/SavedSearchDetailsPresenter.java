/*
 * Presenter contract for the saved-search details screen: startup, paging, sale save toggles, and
 * the filter and delete dialog callbacks the view forwards.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.entities.Instance;
import com.allador.android.entities.SavedSearch;
import com.allador.libs.easymvp.MvpPresenter;

public interface SavedSearchDetailsPresenter extends MvpPresenter<SavedSearchDetailsView> {
    /**
     * Pass a null savedSearch to have the implementation fetch the search by savedSearchId
     * instead.
     */
    void init(long savedSearchId, SavedSearch savedSearch);

    void loadData(boolean pullToRefresh, SavedSearch savedSearch);

    void itemClicked(Instance instance);

    void saveSaleClicked(Instance instance);

    void loadMore(int size, int pageSize);

    void filterMenuItemClicked();

    void filterDialogPositiveClick(int distance);

    void filterDialogNegativeClick();

    void deleteMenuItemClicked();

    void deleteDialogPositiveClick();

    void deleteDialogNegativeClick();
}
