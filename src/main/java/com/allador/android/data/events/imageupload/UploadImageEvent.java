/*
 * Event for the image upload call itself. It has no body, so success only sets the state.
 */
package com.allador.android.data.events.imageupload;

import com.allador.android.data.events.NetworkEvent;

public class UploadImageEvent extends NetworkEvent<Void, Void> {
    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
