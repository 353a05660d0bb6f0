/*
 * Fills a RecommendedFragment in two steps: its MvpBaseFragment members first, then a presenter
 * from the provider. The injector keeps both collaborators and reuses them for every fragment
 * passed in.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of RecommendedFragment from a provider, after the supertype's members.
 */
public final class RecommendedFragment_MembersInjector implements MembersInjector<RecommendedFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<RecommendedPresenter> presenterProvider;

  public RecommendedFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<RecommendedPresenter> presenterProvider) {
    // These guards fire only with assertions enabled. Otherwise a null stored here makes each
    // later injectMembers call fail.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendedFragment instance) {
    // The null check comes first, so a missing fragment never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // get runs once per injection, so re-injecting a fragment replaces its presenter with the
    // provider's current result.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RecommendedFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<RecommendedPresenter> presenterProvider) {
    return new RecommendedFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
