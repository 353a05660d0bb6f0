/*
 * Bus message carrying one image upload state code; NewSalePresenterImpl.updateImageState posts
 * one each time it records a state, such as STARTED and then COMPLETED or FAILED.
 */
package com.allador.android.mvp.newsale.events;

public class UploadImageStateEvent {
    public static final int STATE_UPLOAD_INIT = 0;
    public static final int STATE_UPLOAD_STARTED = 1;
    public static final int STATE_UPLOAD_COMPLETED = 2;
    public static final int STATE_UPLOAD_FAILED = 3;

    int state;

    public UploadImageStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
