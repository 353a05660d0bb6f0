/*
 * Paged sale-list event that sets no profile id, leaving it 0; page conversion is inherited.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.filters.PagingFilter;

public class GetSavedSearchResultEvent extends AbstractGetSalesEvent {
    public GetSavedSearchResultEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }
}
