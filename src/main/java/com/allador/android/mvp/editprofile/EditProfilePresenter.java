/*
 * Declares the actions the edit-profile screen forwards to its presenter: loading the data, saving
 * the description, sharing or copying the profile link, and a logout flow of click, then confirm
 * or cancel.
 */
package com.allador.android.mvp.editprofile;

import com.allador.libs.easymvp.MvpPresenter;

public interface EditProfilePresenter extends MvpPresenter<EditProfileView> {
    void init();

    void updateProfileFromView();

    void descriptionChanged(String description);

    void directLinkClicked();

    void onShareProfileClicked();

    void onCopyUrlClipboardClicked();

    void logoutClicked();

    void logoutConfirmed();

    void logoutCancelled();
}
