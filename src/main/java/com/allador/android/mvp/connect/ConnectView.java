package com.allador.android.mvp.connect;

import com.allador.libs.easymvp.view.MvpView;

/**
 * The connect screen: a spinner while the server connects the account, then success or failure.
 */
public interface ConnectView extends MvpView {
    void showConnecting();

    void connectSuccess();

    void connectFailure();
}
