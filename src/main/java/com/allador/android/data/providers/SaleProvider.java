/*
 * Wraps SaleService and ReportService for sale listings: creating, reading, deleting, marking
 * sold, saving, viewing, repricing, retitling, flagging and reactivating sales, plus several list
 * queries. Each method builds a Retrofit Call and enqueues it with a NetworkEventCallback holding
 * the shared bus and the caller's event, except getSaleAsync, which takes a plain Callback. List
 * queries read start and page size from the event's PagingFilter. Saved, user, latest and search
 * lists go through the private getSales helper on getSalesList, while my-sales, recommendations
 * and saved-search results call their endpoints directly.
 */
package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.FlagDTO;
import com.pelrevel.common.api.v2.NewPriceDTO;
import com.pelrevel.common.api.v2.NewTitleDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.api.ReportService;
import com.allador.android.data.api.SaleService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.MySalesDTOList;
import com.allador.android.data.dto.SearchSaleResult;
import com.allador.android.data.events.report.PostFlagEvent;
import com.allador.android.data.events.sale.DeleteSaleEvent;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.GetSaleEvent;
import com.allador.android.data.events.sale.PostMarkSoldEvent;
import com.allador.android.data.events.sale.PostSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sale.PostViewSaleEvent;
import com.allador.android.data.events.sale.ReactivateAllSalesEvent;
import com.allador.android.data.events.sale.ReactivateSaleEvent;
import com.allador.android.data.events.sale.UpdateSalePriceEvent;
import com.allador.android.data.events.sale.UpdateSaleTitleEvent;
import com.allador.android.data.events.sales.AbstractGetSalesEvent;
import com.allador.android.data.events.sales.GetLatestSalesEvent;
import com.allador.android.data.events.sales.GetMySalesEvent;
import com.allador.android.data.events.sales.GetRecommendationsEvent;
import com.allador.android.data.events.sales.GetSavedSalesEvent;
import com.allador.android.data.events.sales.GetSavedSearchResultEvent;
import com.allador.android.data.events.sales.GetUserSalesEvent;
import com.allador.android.data.events.sales.SearchSalesEvent;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.Instance;

import retrofit2.Call;
import retrofit2.Callback;

public class SaleProvider {

    /**
     * bus and service are package-private and not final, so they can be replaced within the
     * package after construction, while reportService is fixed.
     */
    AlladorBus bus;
    SaleService service;
    private final ReportService reportService;

    public SaleProvider(AlladorBus bus, SaleService service, ReportService reportService) {
        this.bus = bus;
        this.service = service;
        this.reportService = reportService;
    }

    public void postSale(Instance sale, PostSaleEvent event) {
        // toSale converts the local Instance into the DTO that gets posted, and the callback is
        // typed for a SaleDTO reply.
        Call<SaleDTO> call = service.postSale(sale.toSale());
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    public void getSale(long id, GetSaleEvent event) {
        Call<SaleDTO> call = service.getSale(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    /**
     * Delete, sold, save, unsave and view all take only the sale id and expect a SaleDTO back.
     * They differ only in endpoint and event type.
     */
    public void deleteSale(long id, DeleteSaleEvent event) {
        Call<SaleDTO> call = service.deleteSale(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    public void postSaleSold(long id, PostMarkSoldEvent event) {
        Call<SaleDTO> call = service.setSaleAsSold(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    public void saveSale(long id, PostSaveSaleEvent event) {
        Call<SaleDTO> call = service.saveSale(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    public void deleteSavedSale(long id, DeleteSavedSaleEvent event) {
        Call<SaleDTO> call = service.deleteSavedSale(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    public void viewSale(long id, PostViewSaleEvent event) {
        Call<SaleDTO> call = service.postViewSale(id);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    /**
     * getLatestSales and searchSales pass the caller's filter through unchanged and differ only in
     * event type.
     */
    public void getLatestSales(ApiFilter filter, GetLatestSalesEvent event) {
        getSales(filter, event);
    }

    public void searchSales(ApiFilter filter, SearchSalesEvent event) {
        getSales(filter, event);
    }

    /**
     * Sets sort, mine, skipSold and skipDeleted to 1. The reply type MySalesDTOList differs from
     * the SearchSaleResult of the other lists, so this method bypasses getSales.
     */
    public void getMySales(GetMySalesEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.sort = 1;
        filter.mine = 1;
        filter.skipSold = 1;
        filter.skipDeleted = 1;
        Call<MySalesDTOList> call = service.getMySalesList(filter.getFilterMap(), event.getPagingFilter().getStart(), event.getPagingFilter().getPageSize());
        call.enqueue(new NetworkEventCallback<MySalesDTOList>(bus, event));
    }

    public void getRecommendations(ApiFilter apiFilter, GetRecommendationsEvent event) {
        // The caller supplies the filter, and the trailing literal 1 goes to getMyRecommendations
        // as a fourth argument.
        Call<SearchSaleResult> call = service.getMyRecommendations(apiFilter.getFilterMap(), event.getPagingFilter().getStart(), event.getPagingFilter().getPageSize(), 1);
        call.enqueue(new NetworkEventCallback<SearchSaleResult>(bus, event));
    }

    public void getSavedSales(GetSavedSalesEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.sort = 1;
        filter.isSaved = 1;
        getSales(filter, event);
    }

    public void getUserSales(long userId, GetUserSalesEvent event) {
        ApiFilter filter = new ApiFilter();
        filter.sort = 1;
        filter.ownerId = userId;
        getSales(filter, event);
    }

    /**
     * Requires a non-null PagingFilter on the event, which is read twice: once for start and once
     * for page size.
     */
    private void getSales(ApiFilter filter, AbstractGetSalesEvent event) {
        Call<SearchSaleResult> call = service.getSalesList(filter.getFilterMap(), event.getPagingFilter().getStart(), event.getPagingFilter().getPageSize());
        call.enqueue(new NetworkEventCallback<SearchSaleResult>(bus, event));
    }

    /**
     * The price is passed unscaled to setNewPriceMicros, so the caller must already supply it in
     * the unit that field expects, with the currency set alongside it.
     */
    public void updatePrice(long id, long price, String currency, UpdateSalePriceEvent event) {
        NewPriceDTO newPriceDTO = new NewPriceDTO();
        newPriceDTO.setCurrency(currency);
        newPriceDTO.setNewPriceMicros(price);
        Call<SaleDTO> call = service.postNewSalePrice(id, newPriceDTO);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    /**
     * Sends only a NewTitleDTO carrying the given title to postNewTitle.
     */
    public void updateDescription(long id, String title, UpdateSaleTitleEvent event) {
        NewTitleDTO newTitleDTO = new NewTitleDTO();
        newTitleDTO.setNewTitle(title);
        Call<SaleDTO> call = service.postNewTitle(id, newTitleDTO);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    /**
     * Takes a boxed Long and skips the bus, so the caller's Callback receives the SaleDTO response
     * directly.
     */
    public void getSaleAsync(Long instanceId, Callback<SaleDTO> callback) {
        Call<SaleDTO> call = service.getSale(instanceId);
        call.enqueue(callback);
    }

    /**
     * Flags a sale through ReportService with only the sale id set on the FlagDTO.
     */
    public void postFlagSale(long saleId, PostFlagEvent event) {
        FlagDTO dto = new FlagDTO();
        dto.setSaleId(saleId);
        Call<Void> call = reportService.postFlag(dto);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    /**
     * This overload is picked at compile time by its event type, and it repeats the getSales
     * request inline instead of calling the helper.
     */
    public void searchSales(ApiFilter filter, GetSavedSearchResultEvent event) {
        Call<SearchSaleResult> call = service.getSalesList(filter.getFilterMap(), event.getPagingFilter().getStart(), event.getPagingFilter().getPageSize());
        call.enqueue(new NetworkEventCallback<SearchSaleResult>(bus, event));
    }

    public void postReactivateSale(long saleId, ReactivateSaleEvent event) {
        Call<SaleDTO> call = service.reactivateSale(saleId);
        call.enqueue(new NetworkEventCallback<SaleDTO>(bus, event));
    }

    /**
     * Takes no id and expects a Void reply body.
     */
    public void postReactivateAllSales(ReactivateAllSalesEvent event) {
        Call<Void> call = service.reactivateAllSales();
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }
}
