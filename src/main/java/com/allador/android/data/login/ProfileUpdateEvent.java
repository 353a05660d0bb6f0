package com.allador.android.data.login;

import com.allador.android.entities.UserProfile;

/**
 * Posted by AlladorLoginManager when the user's own profile has been replaced, carrying the new
 * profile.
 */
public class ProfileUpdateEvent {

    private final UserProfile profile;

    public ProfileUpdateEvent(UserProfile profile) {
        this.profile = profile;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
