/*
 * Drives the edit-profile screen from the logged-in profile held by AlladorLoginManager. While a
 * view is attached, the presenter is registered on the bus, and its two @Subscribe handlers turn
 * profile-save and logout results into view updates. init builds the item list shown by the
 * adapter. View callbacks come back through the EditProfilePresenter methods: description edits
 * toggle the save control, updateProfileFromView sends the edited profile through ProfileProvider,
 * and link and logout clicks ask the view to share, copy, prompt or navigate.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.login.LogoutEvent;
import com.allador.android.data.events.profile.PutProfileEvent;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.editprofile.adapter.EditProfileItem;
import com.allador.android.mvp.editprofile.socialaccounts.FacebookAccountItem;
import com.allador.android.mvp.editprofile.socialaccounts.InstagramAccountItem;
import com.allador.android.mvp.editprofile.socialaccounts.SocialAccountItem;
import com.allador.android.util.AlladorUtil;
import com.allador.android.util.StringUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EditProfilePresenterImpl implements EditProfilePresenter {
    /**
     * This is null outside attachView/detachView; bus registration follows the same window, so the
     * event handlers run only while a view is set.
     */
    private EditProfileView view;
    private final AlladorBus bus;
    private AlladorLoginManager alladorLoginManager;
    private final ProfileProvider profileProvider;

    public EditProfilePresenterImpl(
            AlladorBus bus,
            AlladorLoginManager alladorLoginManager,
            ProfileProvider profileProvider) {
        this.bus = bus;
        this.alladorLoginManager = alladorLoginManager;
        this.profileProvider = profileProvider;
    }

    @Override
    public void attachView(EditProfileView view) {
        this.view = view;
        // Registering makes the two onEvent methods receive PutProfileEvent and LogoutEvent posts.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
        bus.unregister(this);
    }

    @Override
    public void init() {
        // When no profile is logged in, nothing is shown; otherwise the list is rebuilt from that
        // profile. This must run after attachView, because displayData writes to the view.
        if (alladorLoginManager.getProfile() != null) {
            displayData(alladorLoginManager.getProfile());
        }
    }


    /**
     * Item order fixes screen order: social accounts, description, profile link, logout. The
     * adapter adds a header wherever the type changes, so the two accounts share one section and
     * every other item gets its own.
     */
    private void displayData(UserProfile profile) {
        List<EditProfileItem> items = new ArrayList<>();

        SocialAccountItem facebook = new FacebookAccountItem();
        // The connected flags come from shared preferences, not from the profile, so they reflect
        // this device's stored state.
        facebook.setCheckedStatus(SharedPreferencesHandler.isFacebookConnected(AlladorApplication.getContext()));
        SocialAccountItem instagram = new InstagramAccountItem();
        instagram.setCheckedStatus(SharedPreferencesHandler.isInstagramConnected(AlladorApplication.getContext()));
        for (SocialAccountItem account : new SocialAccountItem[]{facebook, instagram}) {
            EditProfileItem item = new EditProfileItem(EditProfileItem.Type.SOCIAL_ACCOUNT);
            item.setSocialAccount(account);
            items.add(item);
        }

        EditProfileItem description = new EditProfileItem(EditProfileItem.Type.BIO);
        // A description that StringUtil.isEmpty reports as empty becomes "" on the item, never the
        // raw profile value.
        if (!StringUtil.isEmpty(profile.getDescription())) {
            description.setText(profile.getDescription());
        } else {
            description.setText("");
        }
        items.add(description);

        // This row carries the link from getProfileLink; the share and copy actions below use
        // generateProfileUrl instead.
        EditProfileItem url = new EditProfileItem(EditProfileItem.Type.USERNAME);
        String profilelink = AlladorUtil.getProfileLink(profile);
        url.setText(profilelink);
        items.add(url);

        EditProfileItem logout = new EditProfileItem(EditProfileItem.Type.LOGOUT);
        items.add(logout);

        view.setData(items);
    }

    @Override
    public void updateProfileFromView() {
        if (alladorLoginManager.getProfile() != null) {
            UserProfile profile = alladorLoginManager.getProfile();

            // The text is read before removeFocus runs, so the value comes from the field as the
            // user left it.
            String newDescription = view.getViewDescription();
            view.removeFocus();
            // The put is sent whenever hasContent accepts the new text, even if it equals the
            // stored description; otherwise it is sent only when the text differs. For example,
            // stored "hi" and new "" differ, so clearing the description is still saved.
            if (StringUtil.hasContent(newDescription) || !newDescription.equals(profile.getDescription())) {
                // The logged-in profile object is changed in place before the put, so it holds the
                // new description whatever the put's outcome.
                profile.setDescription(newDescription);
                profileProvider.putProfile(profile, new PutProfileEvent(SharedPreferencesHandler.getDeviceId(AlladorApplication.getContext())));
            }
        }
    }

    @Subscribe
    public void onEvent(PutProfileEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                alladorLoginManager.setProfile(event.getResult());
                view.setProfileChanged();
                view.hideSave();
                break;
            case FAILURE:
                view.showSave();
                break;
        }
    }

    @Override
    public void descriptionChanged(String description) {
        if (!view.hasChangedContent()) {
            view.showSave();
        }
    }

    @Override
    public void directLinkClicked() {
        UserProfile profile = alladorLoginManager.getProfile();
        String profilelink = AlladorUtil.getProfileLink(profile);
        view.displayShareOptions(profilelink);
    }

    @Override
    public void onShareProfileClicked() {
        UserProfile profile = alladorLoginManager.getProfile();
        String profilelink = AlladorUtil.generateProfileUrl(profile);
        view.shareUrl(profilelink);
    }

    @Override
    public void onCopyUrlClipboardClicked() {
        UserProfile profile = alladorLoginManager.getProfile();
        String profilelink = AlladorUtil.generateProfileUrl(profile);
        view.saveUrlToClipboard(profilelink);
    }

    @Override
    public void logoutClicked() {
        view.showLogoutPrompt();
    }

    @Override
    public void logoutConfirmed() {
        view.navigateToLogout();
    }

    @Override
    public void logoutCancelled() {
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // The id of the result's profile is passed back so the previous screen can refresh
                // for that user.
                view.navigateBackWithRefresh(event.getResult().getId());
                break;
            case FAILURE:
                view.showLogoutFailure();
                break;
        }
    }

}
