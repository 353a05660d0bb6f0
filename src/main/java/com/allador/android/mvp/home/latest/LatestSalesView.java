/*
 * Callbacks the presenter uses to drive the latest-sales screen. getFilter and getPageSize let it
 * read the current distance filter and page size back from the view for each request.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.data.response.NetworkError;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface LatestSalesView extends LceView<List<Instance>> {

    void showMySaleDetails(Instance sale);

    void showSaleDetails(Instance sale);

    void updateSale(Instance sale);

    void showFilter();

    BrowseFilter getFilter();

    void setFilter(BrowseFilter filter);

    @Override
    int getPageSize();

    void displayError(NetworkError networkError);

}
