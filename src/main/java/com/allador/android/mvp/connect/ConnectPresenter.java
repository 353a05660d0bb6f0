package com.allador.android.mvp.connect;

import com.allador.libs.easymvp.MvpPresenter;

public interface ConnectPresenter extends MvpPresenter<ConnectView> {
    /**
     * Connects my profile to Facebook with the token of a completed Facebook login.
     */
    void connectFacebook(String facebookAccessToken);

    /**
     * Connects my profile to Instagram with the token of a completed Instagram authorization.
     */
    void connectInstagram(String instagramAccessToken);
}
