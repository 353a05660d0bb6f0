/*
 * Sale event keyed by instance id, stored as AbsSaleEvent's sale id; nothing else is added.
 */
package com.allador.android.data.events.sale;

public class PostViewSaleEvent extends AbsSaleEvent {

    public PostViewSaleEvent(long instanceId) {
        super(instanceId);
    }
}
