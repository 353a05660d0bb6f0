/*
 * Paged sales-list event parallel to AbstractGetSalesEvent but with its own types: each
 * MySalesDTOList page becomes a MySalesResultWithCount, and an optional profile id is kept for
 * isForProfile matching.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.dto.MySalesDTOList;
import com.allador.android.data.dto.MySalesResultWithCount;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.Instance;

import java.util.List;

public class GetMySalesEvent extends PagedNetworkEvent<MySalesResultWithCount,MySalesDTOList> {

    public static String FOR_PROFILE = "FOR_PROFILE";

    /**
     * Defaults to 0 when the one-argument constructor is used, so isForProfile(0) then returns
     * true.
     */
    private long profileId;

    public GetMySalesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    public GetMySalesEvent(PagingFilter pagingFilter, long profileId) {
        super(pagingFilter);
        this.profileId = profileId;
    }

    public boolean isForProfile(long profileId) {
        return this.profileId == profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    @Override
    protected MySalesResultWithCount handleResult(MySalesDTOList result) {
        // The data list is cast to a raw List for Instance.fromSaleDTO; count and the
        // expired-sales flag are taken straight from the page.
        return new MySalesResultWithCount(Instance.fromSaleDTO((List) result.getData()), result.getCount(),result.getHasExpiredSales());
    }
}
