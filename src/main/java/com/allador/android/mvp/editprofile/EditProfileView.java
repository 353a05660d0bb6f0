/*
 * Lists what the presenter asks of the edit-profile screen: showing the item list, toggling the
 * save control, reading and unfocusing the description field, and carrying out share, clipboard
 * and logout navigation. The presenter reads view state through only two of these methods,
 * getViewDescription and hasChangedContent.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.editprofile.adapter.EditProfileItem;
import com.allador.libs.easymvp.view.MvpView;

import java.util.List;

public interface EditProfileView extends MvpView {
    void setData(List<EditProfileItem> edit_items);

    void hideSave();

    void showSave();

    String getViewDescription();

    boolean hasChangedContent();

    void removeFocus();

    UserProfile getProfile();

    void setProfileChanged();

    void displayShareOptions(String profilelink);

    void shareUrl(String url);

    void saveUrlToClipboard(String url);

    void showLogoutPrompt();

    void navigateToLogout();

    /**
     * Receives the id that the presenter takes from the LogoutEvent result.
     */
    void navigateBackWithRefresh(Long id);

    void showLogoutFailure();

}
