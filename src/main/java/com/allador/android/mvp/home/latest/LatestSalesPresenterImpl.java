/*
 * Loads the latest sales through SaleProvider and turns the results, which arrive as bus events,
 * into calls on LatestSalesView. Each request builds paging and API filters from the view's page
 * size and distance filter, posts a START event on the bus and then hands the same event to the
 * provider. The @Subscribe handlers switch on the event state. The presenter listens on the bus
 * only between onAttached and onDetached. Filter changes and failed save toggles both go through
 * refresh, which shows the loading state and reloads the first page.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.filter.FilterUpdateEvent;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sales.GetLatestSalesEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.MvpPresenterImpl;
import com.squareup.otto.Subscribe;

public class LatestSalesPresenterImpl extends MvpPresenterImpl<LatestSalesView> implements LatestSalesPresenter{

    private final AlladorBus bus;
    private final SaleProvider saleProvider;

    public LatestSalesPresenterImpl(AlladorBus bus, SaleProvider saleProvider){
        this.bus = bus;
        this.saleProvider = saleProvider;
    }


    @Override public void onAttached(LatestSalesView view) {
        // Registering here turns on the @Subscribe handlers below; while unregistered, this
        // presenter receives no bus events.
        bus.register(this);
    }

    @Override public void onDetached() {
        bus.unregister(this);
    }

    @Override
    public void init() {
        loadData(false);
    }

    @Override public void showSaleDetails(Instance sale) {

        // isMine chooses which details screen the view opens.
        if(sale.isMine()){
            getView().showMySaleDetails(sale);
        }else {
            getView().showSaleDetails(sale);
        }
    }

    /**
     * The flag flips and the view updates at once, before the request finishes; the SUCCESS
     * handlers below then apply the event's result, and a FAILURE reloads the list.
     */
    @Override public void saveSaleClicked(Instance sale) {
        if(sale.isSaved()){
            saleProvider.deleteSavedSale(sale.getId(), new DeleteSavedSaleEvent(sale.getId()));
            sale.setSaved(false);
        }else {
            saleProvider.saveSale(sale.getId(), new PostSaveSaleEvent(sale.getId()));
            sale.setSaved(true);
        }
        getView().updateSale(sale);
    }

    @Override public void showFilterClicked() {
        getView().showFilter();
    }

    @Override public void filterChanged(BrowseFilter filter) {
        // The filter is saved before the event goes out, and this presenter's own
        // FilterUpdateEvent handler then applies it to the view and reloads.
        BrowseFilter.saveBrowseFilterToPrefs(filter);
        FilterUpdateEvent event = new FilterUpdateEvent(filter);
        bus.post(event);
    }

    @Subscribe public void onEvent(FilterUpdateEvent event) {
       updateFilter(event.getFilter());
    }

    private void updateFilter(BrowseFilter filter){
        getView().setFilter(filter);
        refresh();
    }

    private void refresh(){
        getView().showLoading(false);
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A load always restarts at offset 0, and pullToRefresh travels on as the event's spin
        // flag.
        loadLatestSales(0, getView().getPageSize(), pullToRefresh);
    }

    private void loadLatestSales(int start, int pageSize, boolean spin) {

        PagingFilter pagingFilter = PagingFilter.builder()
                .start(start)
                .pageSize(pageSize)
                .build();

        ApiFilter apiFilter = ApiFilter.builder()
                .sort(1)
                .build();

        BrowseFilter browseFilter = getView().getFilter();

        if(browseFilter != null) {

            // The distance filter is narrowed to int; without a view filter, the radius stays as
            // the builder left it.
            apiFilter.radius = (int) browseFilter.getDistanceFilter();
        }

        GetLatestSalesEvent event = new GetLatestSalesEvent(pagingFilter, false);
        // The START post reaches any bus listener, and this presenter's own handler ignores it
        // through its default branch.
        event.setState(NetworkEvent.State.START);
        event.setSpin(spin);
        bus.post(event);

        saleProvider.getLatestSales(apiFilter, event);
    }

    @Subscribe
    public void onEvent(GetLatestSalesEvent event){

        // SUCCESS either appends a page or replaces the list, depending on isLoadMore, and FAILURE
        // shows the error in the information view.
        switch (event.getState()){

            case SUCCESS:
                if(event.isLoadMore()) {
                    displayLoadMore(event.getResult());
                }else {
                    displayData(event.getResult());
                }
                break;
            case FAILURE:
                getView().displayError(event.getNetworkError());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(PostSaveSaleEvent event){

        switch (event.getState()){

            case SUCCESS:
                // The event's result is passed to the view in place of the sale whose flag was
                // flipped locally.
                getView().updateSale(event.getResult());
                break;
            case FAILURE:
                // Reload so the saved flag flipped in advance is replaced by the server's state.
                refresh();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteSavedSaleEvent event){

        switch (event.getState()){

            case SUCCESS:
                getView().updateSale(event.getResult());
                break;
            case FAILURE:
                // Reload so the saved flag flipped in advance is replaced by the server's state.
                refresh();
                break;
            default:
                break;
        }
    }

    private void displayLoadMore(SearchResultWithCount result) {
        getView().onLoadMoreResult(result.getData());
    }

    private void displayData(SearchResultWithCount result) {
        // An empty first page switches to the no-content state instead of an empty grid, while
        // displayLoadMore passes on a page whatever its size.
        if(result.getData().size() > 0) {

            getView().setData(result.getData());
            getView().showContent();
        }else {
            getView().showNoContent();
        }
    }

    @Override public void onLoadMore(int currentAdapterSize) {
        // The view's current item count is the start offset: with 80 items loaded, the request
        // starts at 80 with the fragment's page size of 40.
        loadLatestSales(currentAdapterSize, getView().getPageSize(), false);
    }


}
