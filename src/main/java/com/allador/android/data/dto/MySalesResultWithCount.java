package com.allador.android.data.dto;

import com.allador.android.entities.Instance;

import java.util.List;

/**
 * Holds the result of a list of instances from the MY SALES query.
 */
public class MySalesResultWithCount extends ResultWithCount<List<Instance>> {

    int hasExpiredSales = -1;

    public MySalesResultWithCount(List<Instance> sales, int count, int hasExpiredSales) {
        super(sales, count);
        this.hasExpiredSales = hasExpiredSales;
    }

    /**
     * Only 1 reads as true; 0, -1 or any other number gives false.
     */
    public boolean hasExpiredSales() {
        return hasExpiredSales == 1;
    }
}
