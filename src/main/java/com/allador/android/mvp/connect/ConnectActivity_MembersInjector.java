/*
 * The component builds one injector through create and reuses it for every activity. A null
 * instance is refused with NullPointerException before anything is injected.
 */
package com.allador.android.mvp.connect;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of ConnectActivity from a provider, after the supertype's
 * members.
 */
public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<ConnectPresenter> presenterProvider;

  public ConnectActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<ConnectPresenter> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null input goes unnoticed until
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConnectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so with an unscoped factory every activity gets its
    // own presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ConnectActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<ConnectPresenter> presenterProvider) {
    return new ConnectActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
