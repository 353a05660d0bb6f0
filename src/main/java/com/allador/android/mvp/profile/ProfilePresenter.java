/*
 * Declares what a profile screen asks of its presenter: loading a supplied or fetched profile,
 * following and unfollowing, sharing and copying its URL, account actions and refresh.
 */
package com.allador.android.mvp.profile;

import com.allador.android.entities.Profile;
import com.allador.libs.easymvp.MvpPresenter;

public interface ProfilePresenter extends MvpPresenter<ProfileView>{

    void init(boolean isMe, long profileId, Profile profile);
    void follow(long profileId);
    void unfollow(long profileId);
    void refreshMyProfile();
    void shareProfile();
    void saveUrlToClipboard();
    void editAccountClicked();
    void createAccountClicked();
    void refreshAll();
}
