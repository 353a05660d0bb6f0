/*
 * Sale event carrying just a sale id; matching and Instance conversion are inherited.
 */
package com.allador.android.data.events.sale;

public class UpdateSaleTitleEvent extends AbsSaleEvent {

    public UpdateSaleTitleEvent(long saleId) {
        super(saleId);
    }
}
