/*
 * Declares Retrofit calls for app-wide requests: the minimum app version, fetching and posting
 * reviews for a sale, reading a broadcast by id, and posting tracking codes.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.BroadcastDTO;
import com.pelrevel.common.api.v2.ReviewDTO;
import com.pelrevel.common.api.v2.ReviewRequestDTO;
import com.pelrevel.common.api.v2.TrackingCodesDTO;
import com.allador.android.entities.AppVersionDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlladorCommonService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("appVersion")
    Call<AppVersionDTO> getMinVersion();

    @Headers({
            "Content-Type: application/json"
    })
    @GET("review")
    Call<ReviewRequestDTO> reviewRequest(@Query("saleId") long saleId);

    /**
     * The ReviewDTO is turned into JSON by the converter the Retrofit instance was built with,
     * which ApiModule sets to Gson. The reply type is Void, so the reply body is not parsed.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("review")
    Call<Void> postReview(@Body ReviewDTO dto);

    /**
     * broadcastId replaces {broadcastId} in the path, so an id of 42 requests broadcast/42
     * relative to the base URL.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("broadcast/{broadcastId}")
    Call<BroadcastDTO> getBroadcast(@Path("broadcastId") long broadcastId);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("trackingCodes")
    Call<Void> postTrackingCodes(@Body TrackingCodesDTO dto);

}
