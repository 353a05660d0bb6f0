/*
 * Paged sale-list event with no profile id set, so it stays 0; conversion is inherited.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.filters.PagingFilter;

public class GetSavedSalesEvent extends AbstractGetSalesEvent {
    public GetSavedSalesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }
}
