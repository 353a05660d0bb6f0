/*
 * Follow counterpart of the unfollow event: it stores the target profile id and checks it by exact
 * equality in isForProfile.
 */
package com.allador.android.data.events.follow;

import com.allador.android.data.events.profile.AbsProfileEvent;

public class PostFollowProfileEvent extends AbsProfileEvent {
    private static final String FOR_PROFILE = "for_profile";

    private long forProfile;

    public PostFollowProfileEvent(long forProfile) {
        super();
        this.forProfile = forProfile;
    }

    public long getForProfile() {
        return forProfile;
    }

    public void setForProfile(long forProfile) {
        this.forProfile = forProfile;
    }

    public boolean isForProfile(long profileId) {
        // This is a plain long comparison, so an id of 0 matches only an event created or reset
        // with 0.
        return forProfile == profileId;
    }
}
