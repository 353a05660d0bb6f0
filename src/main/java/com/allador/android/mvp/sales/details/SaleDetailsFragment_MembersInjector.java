/*
 * Injects a SaleDetailsFragment in two steps. The MvpBaseFragment injector fills the inherited
 * members first. Then one presenter is taken from the provider and written into the fragment's
 * presenter field. Both collaborators are fixed at construction and reused on every injectMembers
 * call.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of SaleDetailsFragment from a provider, after the supertype's members.
 */
public final class SaleDetailsFragment_MembersInjector implements MembersInjector<SaleDetailsFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<SaleDetailsPresenter> presenterProvider;

  public SaleDetailsFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<SaleDetailsPresenter> presenterProvider) {
    // A null argument is caught here only when assertions are enabled. Otherwise it shows up as a
    // NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SaleDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider's get() runs on every injection and nothing is cached here, so whether two
    // fragments share a presenter depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SaleDetailsFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<SaleDetailsPresenter> presenterProvider) {
    return new SaleDetailsFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
