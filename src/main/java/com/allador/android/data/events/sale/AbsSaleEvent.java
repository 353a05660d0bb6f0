/*
 * Base for single-sale network events: it holds one id and converts each returned SaleDTO into an
 * Instance.
 */
package com.allador.android.data.events.sale;

import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Instance;

public class AbsSaleEvent extends NetworkEvent<Instance, SaleDTO> {

    long saleId;

    public AbsSaleEvent(long saleId){
        this.saleId = saleId;
    }

    public long getSaleId() {
        return saleId;
    }

    /**
     * Compares the argument with the stored sale id, so an event built with 42 matches only 42.
     */
    public boolean isForInstance(long instanceId){
        return instanceId == saleId;
    }

    @Override
    protected Instance handleResult(SaleDTO result) {
        return new Instance(result);
    }
}
