package com.allador.android.mvp.sales.details;

import com.allador.android.entities.Instance;

/**
 * Posted on the bus after a sale was removed from the saved sales, with the sale the server
 * returned, so the favorites list can drop it.
 */
public class DeleteSavedSaleUIEvent {

    private final Instance instance;

    public DeleteSavedSaleUIEvent(Instance instance) {
        this.instance = instance;
    }

    public Instance getInstance() {
        return instance;
    }
}
