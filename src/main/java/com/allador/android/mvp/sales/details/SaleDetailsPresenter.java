/*
 * Contract the sale details screen calls into. init takes the required id and an optional
 * preloaded instance, and then there is one method per user action: contact, tags, flagging,
 * profile, following, saving and image taps. Attaching and detaching the view come from
 * MvpPresenter.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.MvpPresenter;

public interface SaleDetailsPresenter extends MvpPresenter<SaleDetailsView> {

    void init(Long instanceId, Instance instance);

    void onContactClicked();

    void onTagClicked(String tag);

    void onFlagClicked();

    void flagSalePopupNegativeClick();

    void flagSalePopupPositiveClick();

    void onProfileClicked();

    void onFollowProfileClicked();

    void onSaveSaleClicked();

    void onDeleteSaveSaleClicked();

    void imageClicked();

}
