/*
 * Network event with no id of its own; the result hook wraps the returned SaleDTO in a new
 * Instance, as AbsSaleEvent does.
 */
package com.allador.android.data.events.sale;

import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Instance;

public class PostSaleEvent extends NetworkEvent<Instance, SaleDTO> {

    @Override
    protected Instance handleResult(SaleDTO result) {
        return new Instance(result);
    }
}
