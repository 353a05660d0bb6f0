package com.allador.android.entities;

import com.pelrevel.common.api.v2.StoreProductDTO;

/**
 * A boost package that can be bought in the store: its store product id (SKU), title, price in
 * micros (12.50 is 12500000) with its currency, and how many boosts one purchase gives.
 */
public class StoreProduct {

    private String productId;
    private String title;
    private long priceMicros;
    private String currency;
    private int numBoosts;

    public StoreProduct(StoreProductDTO dto) {
        this.productId = dto.getProductId();
        this.title = dto.getTitle();
        this.priceMicros = dto.getPriceMicros() != null ? dto.getPriceMicros() : 0;
        this.currency = dto.getCurrency();
        this.numBoosts = dto.getNumBoosts() != null ? dto.getNumBoosts() : 0;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public String getCurrency() {
        return currency;
    }

    public int getNumBoosts() {
        return numBoosts;
    }
}
