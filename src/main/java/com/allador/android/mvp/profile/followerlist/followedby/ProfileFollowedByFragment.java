/*
 * Shows the profiles that follow a given profile, on top of AbsProfileFollowersFragment. It
 * injects the "followedby" presenter through a newly built Dagger component and hands it to the
 * base class through getPresenter. When the presenter reports a follow or unfollow result, it
 * patches the single matching row in the adapter.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import com.hannesdorfmann.fragmentargs.annotation.FragmentArgsInherited;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersFragment;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;
import com.allador.android.util.Log;

import javax.inject.Inject;
import javax.inject.Named;

@FragmentArgsInherited
public class ProfileFollowedByFragment extends AbsProfileFollowersFragment {

    public static final String LOG_NAME = "FOLLOWERS";

    /**
     * The qualifier selects the followed-by binding from ProfileFollowersModule. The field stays
     * null until injectDependencies runs.
     */
    @Inject
    @Named("followedby")
    ProfileFollowersPresenter presenter;

    @Override
    protected void injectDependencies() {
        // A new component is built on each call. AlladorApplication.getMaincomponent() must be
        // non-null, or mainComponent(...) throws NullPointerException.
        DaggerProfileFollowedByComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .profileFollowersModule(new ProfileFollowersModule())
                .build()
                .inject(this);
    }

    @Override
    protected ProfileFollowersPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    public void followedProfile(Profile result) {
        Log.d("BASE_FRAGMENT", "Followed profile update adapter");
        // findProfilePosition returns -1 when the profile is not in this list. Only the
        // isDataItemPosition check stands between that value and replace.
        int position = getAdapter().findProfilePosition(result);
        Log.d("BASE_FRAGMENT", "Found at position: " + position);
        if (getAdapter().isDataItemPosition(position)) {
            Log.d("BASE_FRAGMENT", "Replacing!");
            // Puts the Profile carried by the event into the row. Its isFollowedByMe flag sets the
            // button state when ProfileFollowerDelegate binds the row again.
            getAdapter().replace(position, result);
        }
    }

    @Override
    public void unfollowedProfile(Profile result) {
        int position = getAdapter().findProfilePosition(result);
        if (getAdapter().isDataItemPosition(position)) {
            getAdapter().replace(position, result);
        }
    }

    /**
     * Restarts the presenter through init. Does nothing if injection has not yet set the
     * presenter.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.init();
        }
    }
}
