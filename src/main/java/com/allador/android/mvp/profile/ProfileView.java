/*
 * The screen side of the profile presenter: display calls for a profile, share and clipboard
 * results, errors and navigation, plus getters for the current profile, its id and ownership.
 */
package com.allador.android.mvp.profile;

import com.allador.android.entities.Profile;
import com.allador.libs.easymvp.view.MvpView;

public interface ProfileView extends MvpView {

    void showProfile(Profile profile);
    void showShareOptions(String url, boolean isMe);
    void showShareFailed();
    void saveUrlToClipboard(String url);
    void showSaveUrlToClipboardFailed();
    void showError(String message);
    void showLoginPrompt();
    void navigateEditProfile();
    Profile getProfile();
    long getProfileId();
    boolean isMyProfile();
    void refeshFragments();
    void refreshSales();
}
