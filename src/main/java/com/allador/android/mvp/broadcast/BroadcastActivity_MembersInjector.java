/*
 * Injects a BroadcastActivity in two steps: the supertype injector fills the fields declared
 * higher in the hierarchy, then the presenter field gets a value from the provider.
 * DaggerBroadcastComponent builds it through create, and one instance can serve any number of
 * activities.
 */
package com.allador.android.mvp.broadcast;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of BroadcastActivity from a provider, after the supertype's
 * members.
 */
public final class BroadcastActivity_MembersInjector implements MembersInjector<BroadcastActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<BroadcastPresenter> presenterProvider;

  public BroadcastActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<BroadcastPresenter> presenterProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null is stored and fails
    // only at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BroadcastActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again. With the unscoped module binding, every activity gets its
    // own BroadcastPresenterImpl.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BroadcastActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<BroadcastPresenter> presenterProvider) {
    return new BroadcastActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
