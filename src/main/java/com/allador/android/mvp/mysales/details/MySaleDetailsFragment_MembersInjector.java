/*
 * Injects a MySaleDetailsFragment. injectMembers refuses a null target, passes the same object to
 * the MvpBaseFragment injector, then stores one presenter taken from the provider. Both
 * collaborators are fixed at construction and no per-fragment state is kept, so one injector can
 * serve many fragments.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of MySaleDetailsFragment from a provider, after the supertype's members.
 */
public final class MySaleDetailsFragment_MembersInjector implements MembersInjector<MySaleDetailsFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<MySaleDetailsPresenter> presenterProvider;

  public MySaleDetailsFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MySaleDetailsPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled. With them off, a null argument is
    // stored, and the fault appears later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MySaleDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting twice replaces the presenter with whatever
    // the provider returns then.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MySaleDetailsFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MySaleDetailsPresenter> presenterProvider) {
    return new MySaleDetailsFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
