/*
 * Callbacks EndlessScrollHelper fires to request a page and to show or hide the loading row.
 */
package net.galveren.simpleadapter.advanced.endlesscroll;

public interface EndlessScrollStateListener {
    void loadMore();
    void showLoading();
    void hideLoading();
}
