/*
 * Network event with no payload; the result hook returns its Void input unchanged, so the result
 * is null.
 */
package com.allador.android.data.events.sale;

import com.allador.android.data.events.NetworkEvent;

public class ReactivateAllSalesEvent extends NetworkEvent<Void,Void> {

    @Override
    protected Void handleResult(Void result) {
        return result;
    }
}
