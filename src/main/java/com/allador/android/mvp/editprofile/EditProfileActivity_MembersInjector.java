/*
 * Dagger members injector for EditProfileActivity. It runs the MvpBaseActivity injector chain
 * first, then asks each provider for a value and assigns it straight to the package-visible
 * presenter and loginProvider fields.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.data.providers.LoginProvider;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of EditProfileActivity from providers, after the supertype's members.
 */
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final MembersInjector<MvpBaseActivity> supertypeInjector;
  private final Provider<EditProfilePresenter> presenterProvider;
  private final Provider<LoginProvider> loginProvider;

  public EditProfileActivity_MembersInjector(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<EditProfilePresenter> presenterProvider,
      Provider<LoginProvider> loginProvider) {
    // These asserts run only with Java assertions enabled. Otherwise a null provider shows up as a
    // NullPointerException only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the fields in declaration order.
    supertypeInjector.injectMembers(instance);
    // A new get() on every injection, so each injected activity receives whatever the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
    instance.loginProvider = loginProvider.get();
  }

  /**
   * Static factory that DaggerEditProfileComponent calls once it has built the presenter and login
   * providers.
   */
  public static MembersInjector<EditProfileActivity> create(
      MembersInjector<MvpBaseActivity> supertypeInjector,
      Provider<EditProfilePresenter> presenterProvider,
      Provider<LoginProvider> loginProvider) {
    return new EditProfileActivity_MembersInjector(supertypeInjector, presenterProvider, loginProvider);
  }
}
