package com.allador.android.mvp.editsale;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.sale.UpdateSalePriceEvent;
import com.allador.android.data.events.sale.UpdateSaleTitleEvent;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.util.AlladorUtil;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

/**
 * Sends a new title or price for one sale and hands the updated sale back to the view. Results
 * arrive as bus events, so they are handled only between attachView and detachView.
 */
public class EditSalePresenterImpl implements EditSalePresenter {

    private static final String TAG = "EditSalePresenterImpl";

    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private EditSaleView view;

    private EditSaleType mode;
    private Instance sale;

    /**
     * The new price in micros, kept until the currency arrives. -1 while no price was given.
     */
    private long price = -1;

    public EditSalePresenterImpl(AlladorBus bus, SaleProvider saleProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
    }

    @Override
    public void attachView(EditSaleView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void init(EditSaleType mode, Instance instance) {
        this.mode = mode;
        this.sale = instance;

        if (mode == EditSaleType.EDIT_PRICE) {
            view.displayEditPrice();
        } else {
            view.displayEditDescription();
        }
    }

    @Override
    public Instance getSale() {
        return sale;
    }

    @Override
    public void saveDescription(String value) {
        view.showUpdateSpinner();
        saleProvider.updateDescription(sale.getId(), value, new UpdateSaleTitleEvent(sale.getId()));
    }

    /**
     * The price screen hands over the price first and its currency right after, so the update is
     * sent from saveCurrency, once both are known.
     */
    @Override
    public void savePrice(int value) {
        price = AlladorUtil.convertPriceIntToLong(value);
    }

    @Override
    public void saveCurrency(String value) {
        if (mode == EditSaleType.EDIT_PRICE && price >= 0) {
            view.showUpdateSpinner();
            saleProvider.updatePrice(sale.getId(), price, value, new UpdateSalePriceEvent(sale.getId()));
        }
    }

    @Subscribe
    public void onEvent(UpdateSaleTitleEvent event) {
        // The bus carries results for every sale, so events for another sale are ignored.
        if (!event.isForInstance(sale.getId())) {
            return;
        }
        switch (event.getState()) {
            case SUCCESS:
                view.hideUpdateSpinner();
                sale = event.getResult();
                view.completeWithResult(sale);
                break;
            case FAILURE:
                Log.w(TAG, "Failed to update the sale title");
                view.hideUpdateSpinner();
                view.showUpdateTitleFailure();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(UpdateSalePriceEvent event) {
        if (!event.isForInstance(sale.getId())) {
            return;
        }
        switch (event.getState()) {
            case SUCCESS:
                view.hideUpdateSpinner();
                sale = event.getResult();
                view.completeWithResult(sale);
                break;
            case FAILURE:
                Log.w(TAG, "Failed to update the sale price");
                view.hideUpdateSpinner();
                view.showUpdatePriceFailure();
                break;
            default:
                break;
        }
    }
}
