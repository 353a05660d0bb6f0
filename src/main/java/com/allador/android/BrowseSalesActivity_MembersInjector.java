/*
 * Does field injection for BrowseSalesActivity: create or the constructor stores an injector for
 * AbsLauncherActivity and a presenter provider, and injectMembers applies both to one activity.
 * The inherited members are filled first and the presenter field is set last.
 */
package com.allador.android;

import com.allador.android.mvp.home.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of BrowseSalesActivity from a provider, after the
 * supertype's members.
 */
public final class BrowseSalesActivity_MembersInjector implements MembersInjector<BrowseSalesActivity> {
  private final MembersInjector<AbsLauncherActivity> supertypeInjector;
  private final Provider<HomePresenter> presenterProvider;

  public BrowseSalesActivity_MembersInjector(
      MembersInjector<AbsLauncherActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BrowseSalesActivity instance) {
    // A null activity is rejected before either injector runs, so a failed call leaves no
    // half-injected instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so injecting the same activity twice stores
    // whatever the provider returns the second time.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BrowseSalesActivity> create(
      MembersInjector<AbsLauncherActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    return new BrowseSalesActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
