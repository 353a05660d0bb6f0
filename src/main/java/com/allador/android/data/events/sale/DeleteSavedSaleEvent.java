/*
 * Sale event adding nothing of its own; the id and DTO conversion come from AbsSaleEvent.
 */
package com.allador.android.data.events.sale;

public class DeleteSavedSaleEvent extends AbsSaleEvent {
    public DeleteSavedSaleEvent(long saleId) {
        super(saleId);
    }
}
