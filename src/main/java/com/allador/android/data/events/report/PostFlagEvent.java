/*
 * Network event with no payload; the result hook ignores its input and returns null.
 */
package com.allador.android.data.events.report;

import com.allador.android.data.events.NetworkEvent;

public class PostFlagEvent extends NetworkEvent<Void,Void> {
    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
