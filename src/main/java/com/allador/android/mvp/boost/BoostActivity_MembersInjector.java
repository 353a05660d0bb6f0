/*
 * Injects a BoostActivity in two steps: the supertype injector fills the fields declared higher in
 * the class hierarchy, then the presenter field gets a value from the provider. The component
 * builds this injector once through create and can reuse it for any number of activities.
 */
package com.allador.android.mvp.boost;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of BoostActivity from a provider, after the supertype's
 * members.
 */
public final class BoostActivity_MembersInjector implements MembersInjector<BoostActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<BoostPresenter> presenterProvider;

  public BoostActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<BoostPresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null is stored here
    // and fails only at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BoostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs again on every injectMembers call, so whether activities share a presenter
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BoostActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<BoostPresenter> presenterProvider) {
    return new BoostActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
