/*
 * Drives a profile's sales list. It asks the sale provider for one page of the profile's sales,
 * then fills the view, appends to it or shows an error from the result events that come back on
 * the bus. Requests go through loadSales, which calls the own-sales endpoint or the other-user
 * endpoint depending on view.isMe(). Replies come back through the @Subscribe handlers, which only
 * receive events between attachView, which registers on the bus, and detachView, which
 * unregisters. Saving or un-saving a sale flips the flag locally at once and reloads the list if
 * the server call fails.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sale.ReactivateAllSalesEvent;
import com.allador.android.data.events.sales.GetMySalesEvent;
import com.allador.android.data.events.sales.GetUserSalesEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

public class ProfileSalesPresenterImpl implements ProfileSalesPresenter {

    private static final String TAG = "ProfileSalesPresenterImpl";

    private ProfileSalesView view;
    AlladorBus bus;
    private final SaleProvider saleProvider;
    /**
     * Set from hasExpiredSales on each successful full load of the user's own sales, and read back
     * through shouldShowReactivateAll().
     */
    private boolean shouldShowReactivateAll = false;

    public ProfileSalesPresenterImpl(AlladorBus bus, SaleProvider saleProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
    }

    @Override
    public void init() {
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The loading state is shown before the request goes out, so the START case in handleData
        // has nothing left to do.
        view.showLoading(pullToRefresh);
        loadSales(pullToRefresh);
    }

    private void loadSales(boolean spin) {
        // A full reload from offset 0, one page of the view's page size.
        loadSales(0, view.getPageSize(), true, spin);
    }

    /**
     * Builds the paging window and picks the endpoint. For example, onLoadMore with 40 rows
     * already shown sends start 40 and the view's page size.
     */
    private void loadSales(int start, int pageSize, boolean clear, boolean spin) {

        PagingFilter paging = PagingFilter.builder()
                .start(start)
                .pageSize(pageSize)
                .build();
        // Only the own-sales path ends in GetMySalesEvent, the only handler that checks for
        // expired sales.
        if (view.isMe()) {
            saleProvider.getMySales(new GetMySalesEvent(paging, view.getProfileId()));
        } else {
            saleProvider.getUserSales(view.getProfileId(), new GetUserSalesEvent(paging, view.getProfileId()));
        }
    }

    @Subscribe
    public void onEvent(GetUserSalesEvent event) {
        // The overload is chosen by the event's static type, so each event class reaches its own
        // handleData.
        handleData(event);
    }

    @Subscribe
    public void onEvent(GetMySalesEvent event) {
        handleData(event);
    }

    public void handleData(GetMySalesEvent event) {

        // If someone else's event got in here, leave.  They'll handle it
        if (!event.isForProfile(view.getProfileId())) {
            Log.d(TAG, "Avoid events from other activities: " + view.getProfileId());
            return;
        }

        // START is ignored because loadData already called view.showLoading.
        switch (event.getState()) {
            case START:
                break;

            case SUCCESS:
                // isClear separates a first-page load, which goes to setData and showContent, from
                // a load-more page, which goes to onLoadMoreResult.
                if (event.isClear()) {
                    view.setData(event.getResult().getData());
                    view.showContent();
                    // The reactivate-all check runs only on full loads of the user's own sales,
                    // never on extra pages.
                    checkReactivateAll(event.getResult().hasExpiredSales());
                } else {
                    view.onLoadMoreResult(event.getResult().getData());
                }
                break;

            case FAILURE:
                // Only a failed full load shows the error state. A failed load-more is only
                // logged, and the rows already shown stay as they are.
                if (event.isClear()) {
                    view.showError(event.getFailure(), false);
                } else {
                    Log.d(TAG, "Load more failed");
                }
                break;
        }
    }

    private void checkReactivateAll(boolean hasExpiredSales) {
        // The flag is stored even when it is false, so a load with no expired sales clears the
        // earlier value. The view is only ever told to show the option, never to hide it.
        shouldShowReactivateAll = hasExpiredSales;
        if (hasExpiredSales) {
            view.displayReactivateAll();
        }
    }

    /**
     * Same flow as the GetMySalesEvent handler, without the reactivate-all check.
     */
    public void handleData(GetUserSalesEvent event) {

        // If someone else's event got in here, leave.  They'll handle it
        if (!event.isForProfile(view.getProfileId())) {
            Log.d(TAG, "Avoid events from other activities: " + view.getProfileId());
            return;
        }

        switch (event.getState()) {
            case START:
                break;

            case SUCCESS:
                if (event.isClear()) {
                    view.setData(event.getResult().getData());
                    view.showContent();
                } else {
                    view.onLoadMoreResult(event.getResult().getData());
                }
                break;

            case FAILURE:
                if (event.isClear()) {
                    view.showError(event.getFailure(), false);
                } else {
                    Log.d(TAG, "Load more failed");
                }
                break;
        }
    }

    @Override
    public void saveSaleClicked(Instance instance) {
        // Sends the request opposite to the current state: a saved sale is deleted, an unsaved one
        // is saved.
        if (instance.isSaved()) {
            deleteSavedSale(instance);
        } else {
            saveSale(instance);
        }
        // Update the view
        instance.setSaved(!instance.isSaved());
        view.updateInstance(instance);
    }

    @Override
    public void refreshSales() {
        // Reloads without spin and without calling view.showLoading.
        loadSales(false);
    }

    @Override
    public void reactivateAll() {
        // The outcome comes back through onEvent(ReactivateAllSalesEvent).
        saleProvider.postReactivateAllSales(new ReactivateAllSalesEvent());
    }

    @Override
    public boolean shouldShowReactivateAll() {
        return shouldShowReactivateAll;
    }

    @Subscribe
    public void onEvent(ReactivateAllSalesEvent event) {
        // Reactivation feedback is acted on only while the user's own profile is shown.
        if (!view.isMyProfile()) {
            return;
        }

        switch(event.getState()) {
            case START:
                break;

            case SUCCESS:
                view.showReactivateSuccess();
                // A full reload brings in the reactivated sales and recomputes the reactivate-all
                // flag.
                loadData(false);
                break;

            case FAILURE:
                view.showReactivateFailure();
                break;
        }
    }

    private void saveSale(Instance instance) {
        saleProvider.saveSale(instance.getId(), new PostSaveSaleEvent(instance.getId()));
    }

    @Subscribe
    public void onEvent(PostSaveSaleEvent event) {
        switch(event.getState()) {
            case START:
                break;

            case SUCCESS:
                Log.d(TAG, "saved sale: " + event.getResult().getId());
                // Replaces the locally flipped row with the instance the server returned.
                view.updateInstance(event.getResult());
                break;

            case FAILURE:
                // Reload so the saved flag flipped in advance is replaced by the server's state.
                refreshSales();
                break;
        }
    }

    private void deleteSavedSale(Instance instance) {
        saleProvider.deleteSavedSale(instance.getId(), new DeleteSavedSaleEvent(instance.getId()));
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleEvent event) {
        switch (event.getState()) {
            case START:
                break;

            case SUCCESS:
                Log.d(TAG, "delete saved sale: " + event.getResult().getId());
                view.updateInstance(event.getResult());
                break;

            case FAILURE:
                // Reload so the saved flag flipped in advance is replaced by the server's state.
                refreshSales();
                break;
        }
    }

    @Override
    public void onLoadMore(int currentAdapterSize) {
        // The current row count becomes the next offset, so the new page follows on from the last
        // row already shown.
        loadSales(currentAdapterSize, view.getPageSize(), false, false);
    }

    @Override
    public void attachView(ProfileSalesView view) {
        this.view = view;
        // The view is assigned before registering, so no handler runs while the view is still
        // unset.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        // Once unregistered, the bus delivers no more events, so the handlers do not touch the
        // null view.
        bus.unregister(this);
    }

}
