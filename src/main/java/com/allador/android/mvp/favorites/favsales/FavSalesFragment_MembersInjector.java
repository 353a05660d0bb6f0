/*
 * Sets a FavSalesFragment's presenter only after the members of its LceMvpFragment<List<Instance>>
 * base are in place. The supertype injector and the provider are fixed at construction, and each
 * injectMembers call on this injector shares them.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.lce.LceMvpFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of FavSalesFragment from a provider, after the supertype's members.
 */
public final class FavSalesFragment_MembersInjector implements MembersInjector<FavSalesFragment> {
  private final MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector;
  private final Provider<FavSalesPresenter> presenterProvider;

  public FavSalesFragment_MembersInjector(
      MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector,
      Provider<FavSalesPresenter> presenterProvider) {
    // These asserts fire only with assertions enabled, so a null argument otherwise goes unnoticed
    // until injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavSalesFragment instance) {
    // A null fragment is rejected before the supertype injector runs, so nothing is left partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Gives the same result as the constructor, as a static factory for the code that builds the
   * graph.
   */
  public static MembersInjector<FavSalesFragment> create(
      MembersInjector<LceMvpFragment<List<Instance>>> supertypeInjector,
      Provider<FavSalesPresenter> presenterProvider) {
    return new FavSalesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
