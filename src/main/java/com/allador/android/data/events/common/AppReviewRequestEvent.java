/*
 * Carries the review request answer for one sale. The sale id is given at construction so
 * receivers can match the event, and the DTO becomes a ReviewRequest.
 */
package com.allador.android.data.events.common;

import com.pelrevel.common.api.v2.ReviewRequestDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.ReviewRequest;

public class AppReviewRequestEvent extends NetworkEvent<ReviewRequest, ReviewRequestDTO> {
    long saleId;

    @Override
    protected ReviewRequest handleResult(ReviewRequestDTO result) {
        return new ReviewRequest(result);
    }

    public AppReviewRequestEvent(long saleId) {
        super();
        this.saleId = saleId;
    }

    public long getSaleId() {
        return saleId;
    }
}
