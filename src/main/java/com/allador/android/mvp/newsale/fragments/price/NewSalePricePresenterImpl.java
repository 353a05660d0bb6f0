/*
 * Validates the price text and drives the attached price view, and stays registered with the bus
 * only between attachView and detachView. Each entry point calls the view directly, so it needs a
 * view to be attached.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.mvp.newsale.EditSaleMode;

public class NewSalePricePresenterImpl implements NewSalePricePresenter {

    private NewSalePriceView view;

    AlladorBus bus;

    public NewSalePricePresenterImpl(AlladorBus bus) {
        this.bus = bus;
    }

    @Override
    public void attachView(NewSalePriceView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void savePrice(String priceStr){
        int price;
        try{
            // parseInt rejects empty text, decimals and values outside the int range, and all of
            // these are reported as parse failures; "120" becomes 120.
            price = Integer.parseInt(priceStr);
        }catch(NumberFormatException e){
            view.parsePriceFailed(e);
            return;
        }

        if(isIllegalPrice(price)){
            view.showIllegalPrice();
        }else{
            view.onPriceSuccess(price);
        }
    }

    @Override
    public void onCurrencyPickerClicked() {
        view.showCurrencyPicker();
    }

    @Override
    public void init(EditSaleMode mode) {
        // Display the edit screen
        if(mode == EditSaleMode.EDIT_SALE) {
            view.displayEditPrice();
        }else{
            view.displayNewPrice();
        }
    }

    public boolean isIllegalPrice(int price) {
        // Only negative values are rejected, so 0 is a legal price.
        return price < 0;
    }

}
