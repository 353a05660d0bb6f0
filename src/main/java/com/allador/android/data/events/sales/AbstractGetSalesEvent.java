/*
 * Abstract base for paged sale-list events: each SearchSaleResult page is turned into a
 * SearchResultWithCount, and the event can carry a profile id matched through isForProfile. The
 * paging filter goes to PagedNetworkEvent; subclasses add only constructors or flags.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.data.dto.SearchSaleResult;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.Instance;

import java.util.List;

public abstract class AbstractGetSalesEvent extends PagedNetworkEvent<SearchResultWithCount, SearchSaleResult> {

    public static String FOR_PROFILE = "FOR_PROFILE";

    /**
     * Stays 0 when the one-argument constructor is used and setProfileId is not called, so
     * isForProfile(0) is then true.
     */
    private long profileId;

    public AbstractGetSalesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    public AbstractGetSalesEvent(PagingFilter pagingFilter, long profileId) {
        super(pagingFilter);
        this.profileId = profileId;
    }

    @Override
    protected SearchResultWithCount handleResult(SearchSaleResult result) {
        // The data list is cast to a raw List before Instance.fromSaleDTO converts it; count and
        // tags are passed as the page reports them.
        SearchResultWithCount resultWithCount = new SearchResultWithCount(
                        Instance.fromSaleDTO((List) result.getData()), result.getCount(), result.getTags());
        return resultWithCount;
    }

    public boolean isForProfile(long profileId) {
        return this.profileId == profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }
}
