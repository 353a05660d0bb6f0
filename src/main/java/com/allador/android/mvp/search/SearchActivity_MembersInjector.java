/*
 * Injects a SearchActivity. Members declared up to MvpBaseActivity are handed to the supertype
 * injector, and then the activity's presenter field is set from the provider. No state is held
 * beyond the two collaborators, so one instance can inject any number of activities.
 */
package com.allador.android.mvp.search;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of SearchActivity from a provider, after the supertype's members.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<SearchPresenter> presenterProvider) {
    // These checks run only with assertions enabled; without them, null is stored silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The presenter comes from the provider on each call, so its lifetime follows the provider's
    // binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
