/*
 * Captures the API review flag at construction; only the integer 1 asks for an app review, while
 * null or any other value means no.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ReviewRequestDTO;

public class ReviewRequest {

    private final boolean shouldAskForAppReview;

    public ReviewRequest(ReviewRequestDTO r) {
        Integer ONE = 1;
        shouldAskForAppReview = ONE.equals(r.getAskForReview());
    }

    public boolean isShouldAskForAppReview() {
        return shouldAskForAppReview;
    }
}
