/*
 * Screen contract the details presenter drives: content, loading and error states, appended pages,
 * the saved search it reads back and edits, and its dialogs.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.entities.Instance;
import com.allador.android.entities.SavedSearch;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface SavedSearchDetailsView extends LceView<List<Instance>> {
    void onLoadMoreResult(List<Instance> result);

    SavedSearch getSavedSearch();

    void updateSavedSearch(SavedSearch savedSearch);

    void startSaleActivity(Instance instance);

    void updateSale(Instance instance);

    void onSaveSaleError();

    void onDeleteSaveSaleError();

    void showFilterDialog();

    void showDeleteDialog();

    /**
     * Page size used for every results request.
     */
    int getPageSize();

    void showDeleteSuccessfull();

    void showDeleteFailed();

    void showNoContent();
}
