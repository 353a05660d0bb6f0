/*
 * Callback that fetches the next page; the adapter passes its current data count.
 */
package net.galveren.simpleadapter.advanced.endlesscroll;

public interface EndlessRecyclerLoadMoreListener {
    void onLoadMore(int page);
}
