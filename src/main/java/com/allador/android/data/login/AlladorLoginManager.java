package com.allador.android.data.login;

import android.app.Activity;
import android.content.Context;

import com.pelrevel.common.api.v2.LoginDTO;
import com.allador.android.data.AsyncCallback;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.login.LoginEvent;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.entities.UserProfile;
import com.allador.android.push.GcmRegisterHelper;
import com.allador.android.util.Log;

import javax.inject.Singleton;

/**
 * Holds the profile of the user of this device and starts the automatic device login. The login
 * result arrives as a LoginEvent; AlladorApplication hands its profile to updateLogin. Profile
 * changes are kept (name and image in SharedPreferencesHandler, for the drawer header) and
 * announced on the bus with ProfileUpdateEvent and UpdateProfileUIEvent.
 */
@Singleton
public class AlladorLoginManager {

    private static final String TAG = "AlladorLoginManager";

    private final Context context;
    private final AlladorBus bus;
    private final ProfileProvider profileProvider;
    private final LoginProvider loginProvider;

    private volatile UserProfile profile;

    public AlladorLoginManager(Context context, AlladorBus bus, ProfileProvider profileProvider,
                               LoginProvider loginProvider) {
        this.context = context;
        this.bus = bus;
        this.profileProvider = profileProvider;
        this.loginProvider = loginProvider;
    }

    /**
     * Registers for push first, so the login carries the push token, then logs this device in.
     * GcmRegisterHelper answers onSuccess in every case (with an empty or missing token when
     * registration was not possible), so the login is sent exactly once.
     */
    public void login(Activity activity) {
        new GcmRegisterHelper().initGCMReg(activity, new AsyncCallback<String>() {
            @Override
            public void onSuccess(String pushToken) {
                String deviceId = SharedPreferencesHandler.getDeviceId(context);
                Log.d(TAG, "Logging in device " + deviceId);
                loginProvider.login(new LoginDTO(deviceId, pushToken), new LoginEvent(deviceId));
            }

            @Override
            public void onFailure(Throwable t) {
                Log.w(TAG, "Push registration failed, logging in without a token: " + t.getMessage());
            }
        });
    }

    /**
     * Takes the profile a login, logout or connect answered with as the user's profile.
     */
    public void updateLogin(UserProfile profile) {
        Log.d(TAG, "Login updated, profile " + (profile != null ? profile.getId() : null));
        if (profile != null && profile.isAnonymous()) {
            // an anonymous profile (after a logout) has no social accounts connected
            SharedPreferencesHandler.setFacebookConnected(context, false);
            SharedPreferencesHandler.setInstagramConnected(context, false);
        }
        updateProfile(profile);
    }

    /**
     * Replaces the user's profile, keeps its name and image and tells the screens.
     */
    public void updateProfile(UserProfile profile) {
        if (profile == null) {
            return;
        }
        this.profile = profile;
        SharedPreferencesHandler.storeProfileName(context, profile.getDisplayName());
        SharedPreferencesHandler.storeProfileImageUrl(context, profile.getImageUrl());
        bus.post(new ProfileUpdateEvent(profile));
        bus.post(new UpdateProfileUIEvent());
    }

    /**
     * The user's profile, or null until the first login of this run has answered.
     */
    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }
}
