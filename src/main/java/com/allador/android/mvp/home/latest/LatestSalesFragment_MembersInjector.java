/*
 * Prepares a LatestSalesFragment once it exists. The MvpBaseFragment injector fills the inherited
 * members, and then the provider supplies the presenter, so base-class setup is done before the
 * presenter field is set.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of LatestSalesFragment from a provider, after the supertype's members.
 */
public final class LatestSalesFragment_MembersInjector implements MembersInjector<LatestSalesFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<LatestSalesPresenter> presenterProvider;

  public LatestSalesFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<LatestSalesPresenter> presenterProvider) {
    // These checks are active only when assertions are enabled. Without them a null is accepted
    // silently here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LatestSalesFragment instance) {
    // A null fragment stops injection with a message before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * This factory behaves the same as the constructor and takes the same two collaborators.
   */
  public static MembersInjector<LatestSalesFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<LatestSalesPresenter> presenterProvider) {
    return new LatestSalesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
