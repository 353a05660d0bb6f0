/*
 * Network event with no payload; its result hook ignores the input and returns null.
 */
package com.allador.android.data.events.savedsearch;

import com.allador.android.data.events.NetworkEvent;

public class DeleteSavedSearchEvent extends NetworkEvent<Void,Void> {

    @Override
    protected Void handleResult(Void result) {
        return null;
    }
}
