package com.allador.android.mvp.boost;

import com.allador.android.entities.Instance;
import com.allador.android.entities.StoreProduct;
import com.allador.libs.easymvp.view.MvpView;

import java.util.List;

/**
 * The boost screen: the store's boost packages and, with credits left, a boost paid by a credit.
 */
public interface BoostView extends MvpView {
    void showLoading();

    /**
     * credits is how many free boosts the user has; 0 hides the credit option.
     */
    void showProducts(List<StoreProduct> products, int credits);

    void showLoadError();

    /**
     * Starts the store's purchase flow for this product; its outcome goes back to the presenter
     * through purchaseSucceeded or purchaseFailed.
     */
    void launchPurchase(StoreProduct product, String developerPayload);

    void showPurchaseFailure();

    void showBoosting();

    void hideBoosting();

    void showBoostFailure();

    void completeWithResult(Instance boostedSale);
}
