/*
 * Declares Retrofit calls for sales: creating, fetching and deleting one, reactivating one or all,
 * changing price or title, marking as sold, recording a view, saving and unsaving, and listing
 * pages of own sales, search results or recommendations. Each call that takes a sale id puts it
 * into the path and parses the reply as a SaleDTO.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.NewPriceDTO;
import com.pelrevel.common.api.v2.NewTitleDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.dto.MySalesDTOList;
import com.allador.android.data.dto.SearchSaleResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SaleService {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale")
    Call<SaleDTO> postSale(@Body SaleDTO t);

    @Headers({
            "Content-Type: application/json"
    })
    @GET("sale/{id}")
    Call<SaleDTO> getSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/reactivate")
    Call<SaleDTO> reactivateSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/*/reactivate")
    Call<Void> reactivateAllSales();


    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/updatePrice")
    Call<SaleDTO> postNewSalePrice(@Path("id") long id, @Body NewPriceDTO dto);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/updateTitle")
    Call<SaleDTO> postNewTitle(@Path("id") long id, @Body NewTitleDTO dto);

    /**
     * getMySalesList and getSalesList send a GET to the same path with the same parameters. They
     * differ only in the type Gson parses the reply into: MySalesDTOList or SearchSaleResult.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("sale")
    Call<MySalesDTOList> getMySalesList(@QueryMap Map<String, String> options, @Query("start") int start, @Query("pageSize") int pageSize);

    @Headers({
            "Content-Type: application/json"
    })
    @GET("sale")
    Call<SearchSaleResult> getSalesList(@QueryMap Map<String, String> options, @Query("start") int start, @Query("pageSize") int pageSize);

    /**
     * sort is sent as its own query parameter after the map entries, start and pageSize, for
     * example sort=2. The page is parsed into the same SearchSaleResult type that getSalesList
     * uses.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("sale/recommendations")
    Call<SearchSaleResult> getMyRecommendations(@QueryMap Map<String, String> options, @Query("start") int start, @Query("pageSize") int pageSize, @Query("sort") int sort);

    /**
     * deleteSavedSale and saveSale share the path sale/{id}/save and differ only in HTTP method,
     * DELETE against POST.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @DELETE("sale/{id}/save")
    Call<SaleDTO> deleteSavedSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @DELETE("sale/{id}")
    Call<SaleDTO> deleteSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/save")
    Call<SaleDTO> saveSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/view")
    Call<SaleDTO> postViewSale(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{id}/sold")
    Call<SaleDTO> setSaleAsSold(@Path("id") long id);
}
