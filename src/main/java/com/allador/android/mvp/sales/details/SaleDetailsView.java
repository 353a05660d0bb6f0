/*
 * Methods the sale details presenter calls on its screen; getInstance may be null until a sale
 * loads, and getInstanceId uses -1 for no id.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.MvpView;

public interface SaleDetailsView extends MvpView {
    void navigateToTag(String tag);


    Instance getInstance();

    void updateInstance(Instance instance);

    void confirmFlagSale();

    void updateMenu();

    void showProfile(Long ownerId);

    void showSaleFlagged();

    void showSaleFailedFlag();

    void navigateToMessages(long instanceId);

    void loadViewFromInstance();

    void showImageFullscreen(String imageUrl);

    long getInstanceId();

    /**
     * Redraws from the current Instance after in-place edits, unlike the one-argument form, which
     * replaces it.
     */
    void updateInstance();
}
