/*
 * Sale event that only forwards its sale id; id matching and DTO conversion are inherited.
 */
package com.allador.android.data.events.sale;

public class ReactivateSaleEvent extends AbsSaleEvent {
    public ReactivateSaleEvent(long saleId) {
        super(saleId);
    }
}
