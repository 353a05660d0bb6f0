/*
 * Loads saved sales page by page and relays the results to the view through the event bus. Each
 * request sends a paging filter to the sale provider, and the answer arrives later as a
 * GetSavedSalesEvent. For that reason attachView must register the presenter on the bus before any
 * load. A clear result replaces the list or shows the empty state, while other results are
 * appended. DeleteSavedSaleUIEvent removes the matching row.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sales.GetSavedSalesEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.sales.details.DeleteSavedSaleUIEvent;
import com.squareup.otto.Subscribe;

public class FavSalesPresenterImpl implements FavSalesPresenter {

    private final AlladorBus bus;
    private final SaleProvider saleProvider;
    private FavSalesView view;

    public FavSalesPresenterImpl(AlladorBus bus, SaleProvider saleProvider) {
        this.bus = bus;
        this.saleProvider = saleProvider;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A refresh always restarts at offset 0 and shows the loading state, passing pullToRefresh
        // on to showLoading.
        loadSavedSales(0, true, pullToRefresh);
    }

    @Override
    public void onLoadMore(int currentAdapterSize) {
        // Later pages skip the loading state so the list stays visible. The offset is the
        // adapter's current size.
        loadSavedSales(currentAdapterSize, false, false);
    }

    @Override
    public void attachView(FavSalesView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored: the presenter always unregisters and drops the view.
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void init() {
        loadSavedSales(0, true, false);
    }

    @Override
    public void removeSale(Instance sale) {
        saleProvider.deleteSavedSale(sale.getId(), new DeleteSavedSaleEvent(sale.getId()));
    }

    //    Business Logic
    void loadSavedSales(int offset, boolean showContentMode, boolean pullToRefresh) {
        // The page size comes from the view, so a view must be attached. For example, offset 40
        // with page size 40 requests the second page.
        PagingFilter filter = PagingFilter.builder().start(offset).pageSize(view.getPageSize()).build();
        if (showContentMode)
            view.showLoading(pullToRefresh);
        saleProvider.getSavedSales(new GetSavedSalesEvent(filter));
    }

    //    EVENTS
    @Subscribe
    public void onEvent(GetSavedSalesEvent event) {
        // A failed full load shows the error screen; a failed page load leaves the list in place.
        switch (event.getState()) {
            case SUCCESS:
                handleLoadedSales(event.getResult(), event.isClear());
                break;
            case FAILURE:
                if (event.isClear())
                    view.showError(event.getFailure(), false);
                break;
        }
    }

    private void handleLoadedSales(SearchResultWithCount result, boolean clear) {
        if (clear) {
            // An empty first page shows the no-content state instead of an empty list.
            if (result.getData().size() > 0) {
                view.showContent();
                view.setData(result.getData());
            } else {
                view.showNoContent();
            }
        } else {
            view.onLoadMoreResult(result.getData());
        }
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleUIEvent event) {
        // The view looks up the sale by id and removes the row only if it is present.
        view.removeSavedSale(event.getInstance());
    }
}
