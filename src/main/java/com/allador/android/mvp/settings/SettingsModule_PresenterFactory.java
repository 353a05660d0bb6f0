/*
 * Adapts SettingsModule.presenter into a Provider. Each get() fetches an AppReviewHelper from the
 * supplied provider and passes it to the module, which produces a new presenter on every call.
 */
package com.allador.android.mvp.settings;

import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModule_PresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;
  private final Provider<AppReviewHelper> appReviewHelperProvider;

  public SettingsModule_PresenterFactory(
      SettingsModule module, Provider<AppReviewHelper> appReviewHelperProvider) {
    assert module != null;
    this.module = module;
    assert appReviewHelperProvider != null;
    this.appReviewHelperProvider = appReviewHelperProvider;
  }

  @Override
  public SettingsPresenter get() {
    // A null from the module becomes a NullPointerException here, so the presenter field is never
    // silently set to null.
    SettingsPresenter provided = module.presenter(appReviewHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsPresenter> create(
      SettingsModule module, Provider<AppReviewHelper> appReviewHelperProvider) {
    return new SettingsModule_PresenterFactory(module, appReviewHelperProvider);
  }
}
