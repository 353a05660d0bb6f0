/*
 * Names the profile that an unfollow request targets, so receivers can check with isForProfile
 * whether an event concerns a given profile.
 */
package com.allador.android.data.events.follow;

import com.allador.android.data.events.profile.AbsProfileEvent;

public class DeleteFollowProfileEvent extends AbsProfileEvent {
    private long forProfile;

    public DeleteFollowProfileEvent(long profileId) {
        super();
        this.forProfile = profileId;
    }

    public long getForProfile() {
        return forProfile;
    }

    public void setForProfile(long forProfile) {
        this.forProfile = forProfile;
    }

    public boolean isForProfile(long profileId) {
        return forProfile == profileId;
    }
}
