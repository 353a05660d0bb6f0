/*
 * Injects a ProfileFollowingFragment. The AbsProfileFollowersFragment injector runs first on the
 * same object, and the presenter field is then assigned from the provider; a null target is
 * rejected before either step. It shares the ProfileFollowersPresenter type with the followed-by
 * injector, and the implementation that arrives is set by the provider given to create or the
 * constructor.
 */
package com.allador.android.mvp.profile.followerlist.following;

import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersFragment;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ProfileFollowingFragment from a provider, after the supertype's members.
 */
public final class ProfileFollowingFragment_MembersInjector implements MembersInjector<ProfileFollowingFragment> {
  private final MembersInjector<AbsProfileFollowersFragment> supertypeInjector;
  private final Provider<ProfileFollowersPresenter> presenterProvider;

  public ProfileFollowingFragment_MembersInjector(
      MembersInjector<AbsProfileFollowersFragment> supertypeInjector,
      Provider<ProfileFollowersPresenter> presenterProvider) {
    // These asserts run only with Java assertions enabled. With them off, a null collaborator
    // fails on first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileFollowingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call rather than at construction.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileFollowingFragment> create(
      MembersInjector<AbsProfileFollowersFragment> supertypeInjector,
      Provider<ProfileFollowersPresenter> presenterProvider) {
    return new ProfileFollowingFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
