/*
 * Sale event carrying just a sale id; everything else comes from AbsSaleEvent.
 */
package com.allador.android.data.events.sale;

public class UpdateSalePriceEvent extends AbsSaleEvent {

    public UpdateSalePriceEvent(long saleId) {
        super(saleId);
    }
}
