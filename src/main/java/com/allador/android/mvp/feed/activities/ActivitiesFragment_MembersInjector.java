/*
 * Injects the members of an ActivitiesFragment that already exists. It runs the MvpBaseFragment
 * injector, then assigns a presenter obtained from the provider.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ActivitiesFragment from a provider, after the supertype's members.
 */
public final class ActivitiesFragment_MembersInjector implements MembersInjector<ActivitiesFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<ActivitiesPresenter> presenterProvider;

  public ActivitiesFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<ActivitiesPresenter> presenterProvider) {
    // The null checks hold only with assertions enabled. Otherwise a null collaborator fails later
    // with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // The fragment is rejected before any injection step runs, so a null never reaches the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // Calling get here, not in the constructor, defers creating the presenter until the fragment
    // is injected.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivitiesFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<ActivitiesPresenter> presenterProvider) {
    return new ActivitiesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
