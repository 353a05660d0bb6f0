/*
 * Network event with no payload; the result hook returns its Void input, which can only be null.
 */
package com.allador.android.data.events.sale;

import com.allador.android.data.events.NetworkEvent;

public class PostReviewEvent extends NetworkEvent<Void,Void> {

    @Override
    protected Void handleResult(Void result) {
        return result;
    }
}
