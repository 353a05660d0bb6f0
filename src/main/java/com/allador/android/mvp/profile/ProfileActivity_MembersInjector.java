/*
 * Injects a ProfileActivity. A null target is refused with a NullPointerException, the
 * MvpBaseActivity injector runs on the object, and then the presenter field is set from the
 * provider's current value.
 */
package com.allador.android.mvp.profile;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ProfileActivity from a provider, after the supertype's members.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<ProfilePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled. A null stored here surfaces later as
    // a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on each call, and nothing is cached in this injector between
    // injections.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
