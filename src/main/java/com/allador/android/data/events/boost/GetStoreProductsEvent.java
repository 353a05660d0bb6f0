/*
 * Converts the store product DTO array into a list of StoreProduct objects. It also carries a
 * caller-set flag that the conversion does not read.
 */
package com.allador.android.data.events.boost;

import com.allador.android.data.dto.StoreProductDTOList;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.StoreProduct;

import java.util.ArrayList;
import java.util.List;

public class GetStoreProductsEvent extends NetworkEvent<List<StoreProduct>, StoreProductDTOList> {
    private boolean shouldConsume;

    @Override
    protected List<StoreProduct> handleResult(StoreProductDTOList result) {
        ArrayList<StoreProduct> res = new ArrayList<>();
        // Each array element becomes one product, in the same order. An empty array yields an
        // empty list.
        for (int i = 0; i < result.getData().length; i++) {
            StoreProduct tmp = new StoreProduct(result.getData()[i]);
            res.add(tmp);
        }
        return res;
    }

    public void setShouldConsume(boolean shouldConsume) {
        this.shouldConsume = shouldConsume;
    }

    public boolean shouldConsume() {
        return shouldConsume;
    }
}
