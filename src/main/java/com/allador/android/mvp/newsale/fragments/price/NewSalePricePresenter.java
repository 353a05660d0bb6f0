/*
 * Contract the price fragment calls into: init picks the display by mode, savePrice validates
 * typed text, and the picker click is relayed back to the view.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.mvp.newsale.EditSaleMode;
import com.allador.libs.easymvp.MvpPresenter;

public interface NewSalePricePresenter extends MvpPresenter<NewSalePriceView> {

    void savePrice(String priceStr);

    void onCurrencyPickerClicked();

    void init(EditSaleMode mode);
}
