/*
 * Paged latest-sales event adding two flags, isSearch and spin, both false unless set through a
 * constructor or setter. This class only stores them.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.filters.PagingFilter;

public class GetLatestSalesEvent extends AbstractGetSalesEvent {

    private boolean isSearch;
    private boolean spin = false;

    public GetLatestSalesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    /**
     * Same as the one-argument form, then records the search flag through its setter.
     */
    public GetLatestSalesEvent(PagingFilter filter, boolean isSearch) {
        super(filter);
        setIsSearch(isSearch);
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSpin(boolean spin) {
        this.spin = spin;
    }

    public boolean isSpin() {
        return spin;
    }
}
