/*
 * Injects a NewSaleActivity in two steps: the MvpBaseActivity injector fills the inherited
 * members, then the presenter field gets one value from the provider. A null target is refused
 * before either step runs.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of NewSaleActivity from a provider, after the supertype's members.
 */
public final class NewSaleActivity_MembersInjector implements MembersInjector<NewSaleActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<NewSalePresenter> presenterProvider;

  public NewSaleActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<NewSalePresenter> presenterProvider) {
    // Java assertions are off unless enabled, so these lines may not run, and a null provider
    // would only fail later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewSaleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // Each call fetches a value from the provider, and the provider decides whether repeated calls
    // return the same presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewSaleActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<NewSalePresenter> presenterProvider) {
    return new NewSaleActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
