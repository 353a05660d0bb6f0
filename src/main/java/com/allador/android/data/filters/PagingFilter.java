package com.allador.android.data.filters;

/**
 * One page of a list request: the index of the first record and the number of records asked for.
 * A page that does not start at 0 adds to what is already shown (load more); a page from 0
 * replaces it.
 */
public class PagingFilter {

    private int start;
    private int pageSize;

    public int getStart() {
        return start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoadMore() {
        return start > 0;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final PagingFilter filter = new PagingFilter();

        public Builder() {
        }

        public Builder start(int start) {
            filter.start = start;
            return this;
        }

        public Builder pageSize(int pageSize) {
            filter.pageSize = pageSize;
            return this;
        }

        public PagingFilter build() {
            return filter;
        }
    }
}
