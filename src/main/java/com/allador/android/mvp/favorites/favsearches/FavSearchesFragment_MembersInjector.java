/*
 * Injects a FavSearchesFragment in two steps. The LceMvpFragment<List<SavedSearch>> injector first
 * handles the inherited members, then the provider supplies the presenter. Both collaborators are
 * held for the injector's lifetime.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.core.lce.LceMvpFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of FavSearchesFragment from a provider, after the supertype's members.
 */
public final class FavSearchesFragment_MembersInjector implements MembersInjector<FavSearchesFragment> {
  /**
   * The type parameter must match the fragment's base class exactly, here LceMvpFragment over a
   * list of SavedSearch.
   */
  private final MembersInjector<LceMvpFragment<List<SavedSearch>>> supertypeInjector;
  private final Provider<FavSearchesPresenter> presenterProvider;

  public FavSearchesFragment_MembersInjector(
      MembersInjector<LceMvpFragment<List<SavedSearch>>> supertypeInjector,
      Provider<FavSearchesPresenter> presenterProvider) {
    // This is checked only when assertions are enabled. Without them, a null is kept here until
    // injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavSearchesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // A fresh get on each call means each injection takes whatever instance the provider hands out
    // at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FavSearchesFragment> create(
      MembersInjector<LceMvpFragment<List<SavedSearch>>> supertypeInjector,
      Provider<FavSearchesPresenter> presenterProvider) {
    return new FavSearchesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
