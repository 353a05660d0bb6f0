/*
 * Injects a NewSaleDescFragment. After a null check, the MvpBaseFragment injector runs on the same
 * object, and the presenter field then receives whatever the provider yields. The field is typed
 * as the NewSaleDescPresenter interface, so any implementation supplied by the provider fits.
 */
package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of NewSaleDescFragment from a provider, after the supertype's members.
 */
public final class NewSaleDescFragment_MembersInjector implements MembersInjector<NewSaleDescFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<NewSaleDescPresenter> presenterProvider;

  /**
   * Both arguments are stored as given, and the asserts guard them only when assertions are
   * enabled at run time.
   */
  public NewSaleDescFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<NewSaleDescPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewSaleDescFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection and never at construction, so building this injector
    // creates no presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewSaleDescFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<NewSaleDescPresenter> presenterProvider) {
    return new NewSaleDescFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
