package com.allador.android.mvp.boost;

import com.allador.android.entities.AndroidOrderInfo;
import com.allador.android.entities.Instance;
import com.allador.android.entities.StoreProduct;
import com.allador.libs.easymvp.MvpPresenter;

public interface BoostPresenter extends MvpPresenter<BoostView> {
    /**
     * Sets the sale to boost and loads the store's products.
     */
    void init(Instance sale);

    void loadProducts();

    void boostWithCreditClicked();

    void productClicked(StoreProduct product);

    /**
     * The store took the payment; the order is kept as a pending boost and sent with the boost.
     */
    void purchaseSucceeded(AndroidOrderInfo orderInfo);

    void purchaseFailed();
}
