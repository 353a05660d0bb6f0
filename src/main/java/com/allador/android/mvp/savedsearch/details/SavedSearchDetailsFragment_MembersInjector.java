/*
 * Injects a SavedSearchDetailsFragment by delegating its inherited MvpBaseFragment members to the
 * supertype injector. It then assigns a presenter drawn from the provider. The create factory and
 * the constructor build the same object from the same two collaborators.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of SavedSearchDetailsFragment from a provider, after the supertype's members.
 */
public final class SavedSearchDetailsFragment_MembersInjector implements MembersInjector<SavedSearchDetailsFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<SavedSearchDetailsPresenter> presenterProvider;

  public SavedSearchDetailsFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<SavedSearchDetailsPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SavedSearchDetailsFragment instance) {
    // A null fragment fails here, before either injector runs, so no partly injected object
    // results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // One get() call per injection. The provider alone decides whether that is a fresh or a shared
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SavedSearchDetailsFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<SavedSearchDetailsPresenter> presenterProvider) {
    // Same as calling the constructor. The static form lets callers obtain the injector as a
    // MembersInjector.
    return new SavedSearchDetailsFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
