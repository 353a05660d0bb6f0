/*
 * A loading/content/error view for profile lists that also reports whose list it shows, whether it
 * is the user's own, and follow changes.
 */
package com.allador.android.mvp.profile.followerlist;

import com.allador.android.entities.Profile;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface ProfileFollowersView extends LceView<List<Profile>> {

    void followedProfile(Profile profile);
    void unfollowedProfile(Profile profile);
    long getProfileId();
    boolean isMe();
}
