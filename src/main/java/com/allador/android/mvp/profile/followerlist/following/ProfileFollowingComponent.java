/*
 * Declares the component that injects ProfileFollowingFragment, taking dependencies from
 * MainComponent and presenter bindings from ProfileFollowersModule.
 */
package com.allador.android.mvp.profile.followerlist.following;

import com.allador.android.dagger.MainComponent;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;

import dagger.Component;

@Component(
  dependencies = MainComponent.class,
  modules = {ProfileFollowersModule.class}
)
public interface ProfileFollowingComponent {
    void inject(ProfileFollowingFragment profileFollowersFragment);
}
