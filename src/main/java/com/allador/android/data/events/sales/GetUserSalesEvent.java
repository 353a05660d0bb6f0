/*
 * Paged sale-list event whose one constructor requires a profile id, stored for isForProfile
 * matching.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.filters.PagingFilter;

public class GetUserSalesEvent extends AbstractGetSalesEvent {
    public GetUserSalesEvent(PagingFilter pagingFilter, long profileId) {
        super(pagingFilter, profileId);
    }
}
