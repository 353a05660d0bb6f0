package com.allador.android.mvp.broadcast;

import com.allador.libs.easymvp.MvpPresenter;

public interface BroadcastPresenter extends MvpPresenter<BroadcastView> {
    /**
     * Loads the broadcast with this id; the outcome goes to the attached view.
     */
    void loadBroadcast(long broadcastId);
}
