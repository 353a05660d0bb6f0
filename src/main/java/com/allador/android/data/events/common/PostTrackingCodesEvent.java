/*
 * Event for posting tracking codes. Neither side has a body, so only the state and any error
 * matter.
 */
package com.allador.android.data.events.common;

import com.allador.android.data.events.NetworkEvent;

public class PostTrackingCodesEvent extends NetworkEvent<Void, Void> {
    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
