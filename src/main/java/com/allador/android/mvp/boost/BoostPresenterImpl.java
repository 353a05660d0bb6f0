package com.allador.android.mvp.boost;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.boost.GetStoreProductsEvent;
import com.allador.android.data.events.boost.PostBoostEvent;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.BoostProvider;
import com.allador.android.db.DatabaseManager;
import com.allador.android.entities.AndroidOrderInfo;
import com.allador.android.entities.Instance;
import com.allador.android.entities.PendingBoost;
import com.allador.android.entities.StoreProduct;
import com.allador.android.entities.UserProfile;
import com.squareup.otto.Subscribe;

/**
 * Boosts one sale, paid with a credit when the user has one, else with a store purchase. A paid
 * order is stored as a PendingBoost (STATE_CREATED) before the boost is posted, and marked
 * STATE_BOOST_OK once the server has accepted it.
 */
public class BoostPresenterImpl implements BoostPresenter {

    private BoostView view;
    private final AlladorBus bus;
    private final BoostProvider boostProvider;
    private final DatabaseManager databaseManager;
    private final AlladorLoginManager loginManager;

    private Instance sale;
    private PendingBoost pendingBoost;

    public BoostPresenterImpl(AlladorBus bus, BoostProvider boostProvider, DatabaseManager databaseManager,
                              AlladorLoginManager loginManager) {
        this.bus = bus;
        this.boostProvider = boostProvider;
        this.databaseManager = databaseManager;
        this.loginManager = loginManager;
    }

    @Override
    public void attachView(BoostView view) {
        // The view is set before registering, because the handlers call it.
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
        bus.unregister(this);
    }

    @Override
    public void init(Instance sale) {
        this.sale = sale;
        loadProducts();
    }

    @Override
    public void loadProducts() {
        view.showLoading();
        boostProvider.getStoreProducts(new GetStoreProductsEvent());
    }

    @Subscribe
    public void onEvent(GetStoreProductsEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                view.showProducts(event.getResult(), getCredits());
                break;
            case FAILURE:
                view.showLoadError();
                break;
            default:
                break;
        }
    }

    @Override
    public void boostWithCreditClicked() {
        // Without a credit left the server would refuse, so nothing is posted.
        if (getCredits() > 0) {
            PostBoostEvent event = new PostBoostEvent(PostBoostEvent.TYPE_CREDITS);
            event.setInstanceId(sale.getId());
            view.showBoosting();
            boostProvider.postBoost(event);
        }
    }

    @Override
    public void productClicked(StoreProduct product) {
        // The sale id rides along as the developer payload, so an order names the sale it paid for.
        view.launchPurchase(product, String.valueOf(sale.getId()));
    }

    @Override
    public void purchaseSucceeded(AndroidOrderInfo orderInfo) {
        pendingBoost = new PendingBoost(sale.getId(), orderInfo, PendingBoost.STATE_CREATED);
        databaseManager.putPendingBoost(pendingBoost);

        PostBoostEvent event = new PostBoostEvent(PostBoostEvent.TYPE_PURCHASE);
        event.setInstanceId(sale.getId());
        event.setOrderInfo(orderInfo);
        view.showBoosting();
        boostProvider.postBoost(event);
    }

    @Override
    public void purchaseFailed() {
        view.showPurchaseFailure();
    }

    @Subscribe
    public void onEvent(PostBoostEvent event) {
        // Boosts of other sales are not this screen's.
        if (sale == null || event.getInstanceId() != sale.getId()) {
            return;
        }
        switch (event.getState()) {
            case SUCCESS:
                if (event.isPurchase() && pendingBoost != null) {
                    pendingBoost.setState(PendingBoost.STATE_BOOST_OK);
                    databaseManager.updatePendingBoost(pendingBoost);
                }
                view.hideBoosting();
                view.completeWithResult(event.getResult());
                break;
            case FAILURE:
                view.hideBoosting();
                view.showBoostFailure();
                break;
            default:
                break;
        }
    }

    private int getCredits() {
        UserProfile profile = loginManager.getProfile();
        return profile != null ? profile.getCredits() : 0;
    }
}
