/*
 * Callbacks the price presenter uses: parse and range failures, the accepted price, the currency
 * picker, and the edit or new initial display.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.libs.easymvp.view.MvpView;

public interface NewSalePriceView extends MvpView {
    void parsePriceFailed(Exception e);

    void showIllegalPrice();

    void onPriceSuccess(int price);

    void showCurrencyPicker();

    void displayEditPrice();

    void displayNewPrice();


}
