/*
 * Declares Retrofit calls for boosts: listing store products for a device platform code, and
 * boosting a single sale.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.SaleBoostDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.dto.StoreProductDTOList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BoostService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("storeProduct")
    Call<StoreProductDTOList> getStoreProducts(@Query("devicePlatform") int devicePlatform);

    /**
     * instanceId fills the path, so 7 gives sale/7/boost. The SaleBoostDTO is sent as the JSON
     * body, and the reply is parsed as a SaleDTO.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("sale/{instanceId}/boost")
    Call<SaleDTO> postBoost(@Path("instanceId") long instanceId, @Body SaleBoostDTO dto);
}
