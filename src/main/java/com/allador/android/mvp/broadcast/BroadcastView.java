package com.allador.android.mvp.broadcast;

import com.allador.android.entities.Broadcast;
import com.allador.libs.easymvp.view.MvpView;

/**
 * The broadcast screen: a loading state, the loaded broadcast, or an error with retry.
 */
public interface BroadcastView extends MvpView {
    void showLoading();

    void showBroadcast(Broadcast broadcast);

    void showError();
}
