/*
 * Injects a NewSalePriceFragment. It throws on a null target, lets the MvpBaseFragment injector
 * fill the base members, and then assigns the presenter from the provider. The injector keeps no
 * per-fragment state, so it can be reused across fragments.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of NewSalePriceFragment from a provider, after the supertype's members.
 */
public final class NewSalePriceFragment_MembersInjector implements MembersInjector<NewSalePriceFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<NewSalePricePresenter> presenterProvider;

  public NewSalePriceFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<NewSalePricePresenter> presenterProvider) {
    // With assertions disabled, which is the Java default, a null here is not caught until
    // injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewSalePriceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // If the provider's get() throws, the supertype members are already filled but the presenter
    // is left unchanged.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewSalePriceFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<NewSalePricePresenter> presenterProvider) {
    return new NewSalePriceFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
