/*
 * Sale event with no added behaviour; its instance id is stored as the inherited sale id.
 */
package com.allador.android.data.events.sale;

public class DeleteSaleEvent extends AbsSaleEvent {
    public DeleteSaleEvent(long instanceId) {
        super(instanceId);
    }
}
