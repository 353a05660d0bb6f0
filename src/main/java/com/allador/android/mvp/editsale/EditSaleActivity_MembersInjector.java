/*
 * Works on an EditSaleActivity that already exists and never constructs it: the injector is built
 * with the MvpBaseActivity injector and a presenter provider, and injectMembers is called after
 * the activity is created.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of EditSaleActivity from a provider, after the supertype's members.
 */
public final class EditSaleActivity_MembersInjector implements MembersInjector<EditSaleActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<EditSalePresenter> presenterProvider;

  public EditSaleActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<EditSalePresenter> presenterProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null is stored here and shows
    // up as a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditSaleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so injecting the same activity twice replaces its
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EditSaleActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<EditSalePresenter> presenterProvider) {
    return new EditSaleActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
