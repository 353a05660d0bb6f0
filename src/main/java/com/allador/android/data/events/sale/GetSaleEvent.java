/*
 * Sale event keyed by the given instance id, which AbsSaleEvent stores as its sale id.
 */
package com.allador.android.data.events.sale;

public class GetSaleEvent extends AbsSaleEvent {
    public GetSaleEvent(long instanceId) {
        super(instanceId);
    }
}
