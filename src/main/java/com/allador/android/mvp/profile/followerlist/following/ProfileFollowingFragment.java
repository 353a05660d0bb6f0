/*
 * A profile-list screen for "following" that reuses the shared follower-list fragment and supplies
 * its own presenter, log name and follow-state updates. injectDependencies builds a component that
 * fills the @Named("following") presenter. When the presenter reports a follow or unfollow result,
 * the matching row in the adapter is replaced.
 */
package com.allador.android.mvp.profile.followerlist.following;

import com.hannesdorfmann.fragmentargs.annotation.FragmentArgsInherited;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersFragment;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;

import javax.inject.Inject;
import javax.inject.Named;

@FragmentArgsInherited
public class ProfileFollowingFragment extends AbsProfileFollowersFragment {

    /**
     * The qualifier must match the binding name in ProfileFollowersModule, or injection cannot
     * pick the following presenter.
     */
    @Inject
    @Named("following")
    ProfileFollowersPresenter presenter;

    public static final String LOG_NAME = "FOLLOWS";

    @Override
    protected void injectDependencies() {
        DaggerProfileFollowingComponent.builder()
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

    /**
     * The replace happens only when isDataItemPosition accepts the position that
     * findProfilePosition returned. Otherwise the list is left as it is.
     */
    @Override
    public void followedProfile(Profile result) {
        int position = getAdapter().findProfilePosition(result);
        if (getAdapter().isDataItemPosition(position)) {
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
     * Does nothing while presenter is still null, for example before injectDependencies has run.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.init();
        }
    }
}
