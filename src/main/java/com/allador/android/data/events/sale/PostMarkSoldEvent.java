/*
 * Sale event that only forwards its sale id to AbsSaleEvent, which also converts the result.
 */
package com.allador.android.data.events.sale;

public class PostMarkSoldEvent extends AbsSaleEvent {

    public PostMarkSoldEvent(long saleId) {
        super(saleId);
    }
}
