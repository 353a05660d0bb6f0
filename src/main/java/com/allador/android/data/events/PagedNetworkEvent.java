/*
 * Adds a paging filter to a network event so that receivers can tell whether a result extends the
 * current list or replaces it.
 */
package com.allador.android.data.events;

import com.allador.android.data.filters.PagingFilter;

public abstract class PagedNetworkEvent<T, R> extends NetworkEvent<T, R> {
    PagingFilter pagingFilter;

    public PagedNetworkEvent(PagingFilter pagingFilter) {
        super();
        this.pagingFilter = pagingFilter;
    }

    public PagingFilter getPagingFilter() {
        return pagingFilter;
    }

    public void setPagingFilter(PagingFilter pagingFilter) {
        this.pagingFilter = pagingFilter;
    }

    public boolean isLoadMore() {
        return pagingFilter.isLoadMore();
    }

    /**
     * Always the opposite of isLoadMore, so exactly one of the two holds for a given filter.
     */
    public boolean isClear() {
        return !pagingFilter.isLoadMore();
    }
}
