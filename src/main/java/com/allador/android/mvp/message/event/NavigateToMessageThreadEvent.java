/*
 * Carries the id of the thread to open, fixed at construction, and a sale id that setSaleId can
 * later replace.
 */
package com.allador.android.mvp.message.event;

public class NavigateToMessageThreadEvent {

    private final long threadId;
    private long saleId;

    public NavigateToMessageThreadEvent(long threadId, long saleId) {
        this.threadId = threadId;
        this.saleId = saleId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }
}
