/*
 * Drives a profile screen. ProfileProvider calls start requests that carry an event object, and
 * the results come back over the Otto bus to the @Subscribe onEvent handlers. Those handlers push
 * the returned Profile or an error message to the view. attachView must run before anything else,
 * because it sets the view and registers with the bus; detachView clears the view and unregisters.
 * init shows a supplied profile directly, or else loads either the user's own profile or the one
 * for the given id, and sharing builds a URL from the view's profile or its id.
 */
package com.allador.android.mvp.profile;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.events.profile.GetProfileEvent;
import com.allador.android.data.events.profiles.MyProfileEvent;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Profile;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;
import com.squareup.otto.Subscribe;

public class ProfilePresenterImpl implements ProfilePresenter {

    private static final String TAG = "ProfilePresenterImpl";

    private final SaleProvider saleProvider;
    private final AlladorBus bus;

    private final ProfileProvider profileProvider;

    /**
     * Set by attachView and cleared by detachView; every public method and handler dereferences
     * it, so they may only run while a view is attached.
     */
    private ProfileView view;

    public ProfilePresenterImpl(AlladorBus bus, ProfileProvider profileProvider, SaleProvider saleProvider){
        this.bus = bus;
        this.profileProvider = profileProvider;
        this.saleProvider = saleProvider;
    }

    @Override
    public void attachView(ProfileView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
        bus.unregister(this);
    }

    @Override
    public void init(boolean isMe, long profileId, Profile profile) {
        // A profile passed in is shown at once with no request; only a null one triggers a load.
        if(profile == null){
            loadProfile(isMe, profileId);
        }else{
            showProfile(profile);
        }
    }

    @Override
    public void follow(long profileId) {
        // An id of -1 sends no request and gives the view no feedback.
        if(profileId != -1) {
            profileProvider.postFollow(profileId, new PostFollowProfileEvent(profileId));
        }
    }

    @Subscribe
    public void onEvent(PostFollowProfileEvent event) {
        // The bus is shared, so only events that isForProfile accepts for the view's current id
        // update this screen; on success the returned Profile replaces the shown one.
        if(event.isForProfile(view.getProfileId())) {
            switch (event.getState()) {
                case SUCCESS:
                    Log.d(TAG, "Followed profile");
                    showProfile(event.getResult());
                    break;
                case FAILURE:
                    view.showError("Failed to follow profile");
                    break;
            }
        }
    }

    @Override
    public void unfollow(long profileId) {
        if(profileId != -1) {
            profileProvider.deleteFollow(profileId, new DeleteFollowProfileEvent(profileId));
        }
    }

    @Override
    public void refreshMyProfile(){
        profileProvider.getMyProfile(new MyProfileEvent());
    }

    @Override
    public void shareProfile() {
        // Prefers the full profile already on the view; if there is none but the id passes
        // isValidProfileId, the URL is built from the id, and otherwise sharing fails.
        String shareUrl = "";
        if(view.getProfile() != null){
            shareUrl = AlladorUtil.generateProfileUrl(view.getProfile());
            view.showShareOptions(shareUrl, view.isMyProfile());
        }else if(Profile.isValidProfileId(view.getProfileId())){
            shareUrl =  AlladorUtil.generateProfileUrl(view.getProfileId());
            view.showShareOptions(shareUrl, view.isMyProfile());
        }else{
            view.showShareFailed();
        }
    }

    @Override
    public void saveUrlToClipboard() {
        // Uses the same fallback order as shareProfile.
        if(view.getProfile() != null){
            Profile profile = view.getProfile();
            view.saveUrlToClipboard(AlladorUtil.generateProfileUrl(profile));
        }else if(Profile.isValidProfileId(view.getProfileId())){
            String shareUrl =  AlladorUtil.generateProfileUrl(view.getProfileId());
            view.saveUrlToClipboard(shareUrl);
        }else{
            view.showSaveUrlToClipboardFailed();
        }
    }

    @Override
    public void editAccountClicked() {
        view.navigateEditProfile();
    }

    @Override
    public void createAccountClicked() {
        view.showLoginPrompt();
    }

    @Override
    public void refreshAll() {
        // Reloads the own profile, whose result arrives through the MyProfileEvent handler, and at
        // the same time has the view refresh its fragments.
        refreshMyProfile();
        view.refeshFragments();
    }

    @Subscribe
    public void onEvent(MyProfileEvent event) {
        // Only SUCCESS is handled here; any other state leaves the screen as it is.
        switch(event.getState()){
            case SUCCESS:
                view.showProfile(event.getResult());
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteFollowProfileEvent event) {
        if(event.isForProfile(view.getProfileId())) {
            switch (event.getState()) {
                case SUCCESS:
                    Log.d(TAG, "Deleted follow of profile: " + event.getResult().getDisplayName());
                    showProfile(event.getResult());
                    break;
                case FAILURE:
                    view.showError("Failed to unfollow profile");
                    break;
            }
        }
    }

    private void showProfile(Profile profile){
        view.showProfile(profile);
    }

    private void showErrorLoadingProfile(){
        view.showError("Failed to load profile");
    }

    /**
     * isMe takes precedence, so profileId is ignored for the own profile, and that result comes
     * back as a MyProfileEvent rather than a GetProfileEvent.
     */
    private void loadProfile(boolean isMe, long profileId){
        if(isMe){
            profileProvider.getMyProfile(new MyProfileEvent());
        }else {
            profileProvider.getProfile(profileId, new GetProfileEvent());
        }
    }

    @Subscribe
    public void onEvent(GetProfileEvent event) {
        // Unlike the follow handlers, no id check is made here, so every GetProfileEvent delivered
        // on the bus is shown.
        switch(event.getState()){
            case SUCCESS:
                showProfile(event.getResult());
                break;
            case FAILURE:
                showErrorLoadingProfile();
                break;
        }
    }
}
