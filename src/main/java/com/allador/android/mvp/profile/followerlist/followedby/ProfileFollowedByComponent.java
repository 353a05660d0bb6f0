/*
 * Declares the Dagger component that injects ProfileFollowedByFragment from ProfileFollowersModule
 * and from the bindings MainComponent exposes, such as the bus and the profile provider.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import com.allador.android.dagger.MainComponent;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;

import dagger.Component;

@Component(
    modules = {ProfileFollowersModule.class},
    dependencies = {MainComponent.class})
public interface ProfileFollowedByComponent {

  void inject(ProfileFollowedByFragment profileFollowersFragment);
}
