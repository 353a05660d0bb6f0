/*
 * Sale event that only passes its sale id up; the Instance conversion is inherited.
 */
package com.allador.android.data.events.sale;

public class PostSaveSaleEvent extends AbsSaleEvent {

    public PostSaveSaleEvent(long saleId) {
        super(saleId);
    }
}
