/*
 * Injects a ProfileFollowedByFragment. After refusing null, it passes the inherited members to the
 * AbsProfileFollowersFragment injector and then sets the presenter from the provider. The
 * presenter type is ProfileFollowersPresenter, the same type the following-list injector supplies,
 * so which presenter this fragment receives depends on the provider passed in here.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersFragment;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ProfileFollowedByFragment from a provider, after the supertype's members.
 */
public final class ProfileFollowedByFragment_MembersInjector implements MembersInjector<ProfileFollowedByFragment> {
  private final MembersInjector<AbsProfileFollowersFragment> supertypeInjector;
  private final Provider<ProfileFollowersPresenter> presenterProvider;

  public ProfileFollowedByFragment_MembersInjector(
      MembersInjector<AbsProfileFollowersFragment> supertypeInjector,
      Provider<ProfileFollowersPresenter> presenterProvider) {
    // Java assertions are off unless enabled, so these checks may be skipped and a null argument
    // kept.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileFollowedByFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection, and nothing is cached here between calls.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileFollowedByFragment> create(
      MembersInjector<AbsProfileFollowersFragment> supertypeInjector,
      Provider<ProfileFollowersPresenter> presenterProvider) {
    return new ProfileFollowedByFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
