/*
 * Paged sale-search event adding isSearch and spin flags, both false unless set through a
 * constructor or setter. This class only stores them.
 */
package com.allador.android.data.events.sales;

import com.allador.android.data.filters.PagingFilter;

public class SearchSalesEvent extends AbstractGetSalesEvent {

    private boolean isSearch;
    private boolean spin = false;

    public SearchSalesEvent(PagingFilter pagingFilter) {
        super(pagingFilter);
    }

    /**
     * Same as the one-argument form, then sets the search flag through its setter.
     */
    public SearchSalesEvent(PagingFilter filter, boolean isSearch) {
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
