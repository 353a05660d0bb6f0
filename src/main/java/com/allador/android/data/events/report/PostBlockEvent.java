/*
 * Network event with no payload either way; its result hook always returns null, whatever the
 * response.
 */
package com.allador.android.data.events.report;

import com.allador.android.data.events.NetworkEvent;

public class PostBlockEvent extends NetworkEvent<Void,Void> {


    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
