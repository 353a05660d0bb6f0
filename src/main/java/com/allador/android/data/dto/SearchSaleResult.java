/*
 * Holds sale DTOs from a search with their count and optional tags.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.entities.Tag;

import java.util.List;

public class SearchSaleResult extends ResultWithCount<List<SaleDTO>> {

    List<Tag> tags;

    public SearchSaleResult() {
    }

    public SearchSaleResult(List<SaleDTO> sales, int count, List<Tag> tags) {
        super(sales, count);
        this.tags = tags;
    }

    /**
     * Leaves tags null, so getTags returns null for results built this way.
     */
    public SearchSaleResult(List<SaleDTO> sales, int count) {
        super(sales, count);
    }

    public List<Tag> getTags() {
        return tags;
    }
}
