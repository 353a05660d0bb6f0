/*
 * Turns app-level requests (broadcast lookup, tracking codes, minimum version check and the app
 * review flow) into AlladorCommonService calls, each started asynchronously with Retrofit's
 * enqueue. Every method builds a fresh Call and hands it a NetworkEventCallback holding the shared
 * bus and the caller's event, so callers get results through that event rather than a return
 * value. The three review methods all use the same postReview endpoint and differ only in which
 * ReviewDTO fields they fill.
 */
package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.BroadcastDTO;
import com.pelrevel.common.api.v2.ReviewDTO;
import com.pelrevel.common.api.v2.ReviewRequestDTO;
import com.allador.android.data.api.AlladorCommonService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.broadcast.GetBroadcastEvent;
import com.allador.android.data.events.common.AppReviewRequestEvent;
import com.allador.android.data.events.common.GetMinVersionEvent;
import com.allador.android.data.events.common.PostTrackingCodesEvent;
import com.allador.android.data.events.sale.PostReviewEvent;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.AppVersionDTO;
import com.allador.android.entities.TrackingCodes;

import retrofit2.Call;

public class AlladorCommonProvider {
    private final AlladorBus bus;
    private final AlladorCommonService service;

    public AlladorCommonProvider(AlladorBus bus, AlladorCommonService service) {
        this.bus = bus;
        this.service = service;
    }

    public void getBroadcast(long id, GetBroadcastEvent getBroadcastEvent) {
        Call<BroadcastDTO> call = service.getBroadcast(id);
        call.enqueue(new NetworkEventCallback<BroadcastDTO>(bus, getBroadcastEvent));
    }

    public void postTrackingCodes(TrackingCodes trackingCodes, PostTrackingCodesEvent event) {
        // The TrackingCodes object is converted with toDTO before sending, so a null trackingCodes
        // throws a NullPointerException here before any request is made.
        Call<Void> call = service.postTrackingCodes(trackingCodes.toDTO());
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void getMinAppVersion(GetMinVersionEvent event) {
        Call<AppVersionDTO> call = service.getMinVersion();
        call.enqueue(new NetworkEventCallback<AppVersionDTO>(bus, event));
    }

    public void askForAppReview(long saleId, AppReviewRequestEvent event) {
        Call<ReviewRequestDTO> call = service.reviewRequest(saleId);
        call.enqueue(new NetworkEventCallback<ReviewRequestDTO>(bus, event));
    }

    public void postUserReviewed(PostReviewEvent event) {
        ReviewDTO reviewDTO = new ReviewDTO();
        // Setting external to 1 is what separates this request from postUserDeniedReview, which
        // sends the same endpoint an untouched DTO.
        reviewDTO.external = 1;
        Call<Void> call = service.postReview(reviewDTO);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void postUserReviewFeedback(String message, PostReviewEvent event) {
        ReviewDTO reviewDTO = new ReviewDTO();
        reviewDTO.setMessage(message);
        Call<Void> call = service.postReview(reviewDTO);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void postUserDeniedReview(PostReviewEvent event) {
        ReviewDTO reviewDTO = new ReviewDTO();
        // No fields are set, so the request carries only ReviewDTO's defaults.
        Call<Void> call = service.postReview(reviewDTO);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }
}
