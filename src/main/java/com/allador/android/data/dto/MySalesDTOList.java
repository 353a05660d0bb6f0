/*
 * Pairs a list of sale DTOs with a count and an expired-sales field.
 */
package com.allador.android.data.dto;

import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.entities.Tag;

import java.util.List;

public class MySalesDTOList extends ResultWithCount<List<SaleDTO>> {

    /**
     * No constructor here assigns this, so a new instance reports -1 from getHasExpiredSales.
     */
    int hasExpiredSales = -1;

    public MySalesDTOList() {
    }

    public MySalesDTOList(List<SaleDTO> sales, int count) {
        super(sales, count);
    }

    public MySalesDTOList(List<SaleDTO> sales, int count, List<Tag> tags) {
        super(sales, count);
    }

    public int getHasExpiredSales() {
        return hasExpiredSales;
    }
}
