package com.allador.android.mvp.editsale;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.MvpView;

/**
 * Screen contract for editing a sale's description or price. completeWithResult receives the sale
 * as the server returned it after the update.
 */
public interface EditSaleView extends MvpView {

    void displayEditPrice();

    void displayEditDescription();

    void completeWithResult(Instance result);

    void showUpdateTitleFailure();

    void showUpdatePriceFailure();

    void showUpdateSpinner();

    void hideUpdateSpinner();
}
