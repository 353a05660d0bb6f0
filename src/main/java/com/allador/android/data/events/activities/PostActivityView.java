/*
 * Event for a call with no body on either side, so success only changes the state.
 */
package com.allador.android.data.events.activities;

import com.allador.android.data.events.NetworkEvent;

public class PostActivityView extends NetworkEvent<Void, Void> {
    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
