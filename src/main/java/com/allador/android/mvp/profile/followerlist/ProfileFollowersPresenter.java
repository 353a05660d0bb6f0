/*
 * Extends the loading/content/error presenter contract with init, which starts loading, and a
 * follow toggle for a listed profile.
 */
package com.allador.android.mvp.profile.followerlist;

import com.allador.android.entities.Profile;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface ProfileFollowersPresenter extends LcePresenter<ProfileFollowersView>{

    void init();
    void followClicked(Profile profile);
}
