/*
 * Defines the operations the sales fragment calls on top of LcePresenter: first load, reload,
 * reactivating all sales, menu visibility and saving a sale.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface ProfileSalesPresenter extends LcePresenter<ProfileSalesView> {
    void init();

    void refreshSales();

    void reactivateAll();

    boolean shouldShowReactivateAll();

    void saveSaleClicked(Instance sale);
}
