/*
 * Declares the screen actions the fragment forwards to its presenter; loadData and onLoadMore come
 * from LcePresenter.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface LatestSalesPresenter extends LcePresenter<LatestSalesView>{
    void init();
    void showSaleDetails(Instance sale);
    void saveSaleClicked(Instance sale);
    void showFilterClicked();
    void filterChanged(BrowseFilter filter);
}
