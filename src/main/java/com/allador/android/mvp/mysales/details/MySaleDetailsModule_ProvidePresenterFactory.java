/*
 * Dagger factory that exposes the module's providePresenter method as a Factory. The constructor,
 * or create, stores the module and one Provider per dependency. Each get() then pulls current
 * values from those providers and hands them to the module. Nothing is cached here, so every get()
 * returns whatever the module builds for that call, which with the shown module is a new
 * presenter.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySaleDetailsModule_ProvidePresenterFactory implements Factory<MySaleDetailsPresenter> {

  private final MySaleDetailsModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<ProfileProvider> profileProvider;
  private final Provider<AppReviewHelper> appReviewHelperProvider;

  public MySaleDetailsModule_ProvidePresenterFactory(MySaleDetailsModule module,
                                                     Provider<AlladorBus> busProvider,
                                                     Provider<SaleProvider> saleProvider,
                                                     Provider<ProfileProvider> profileProvider,
                                                     Provider<AppReviewHelper> appReviewHelperProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert appReviewHelperProvider != null;
    this.appReviewHelperProvider = appReviewHelperProvider;
  }

  @Override
  public MySaleDetailsPresenter get() {
    MySaleDetailsPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get(), profileProvider.get(), appReviewHelperProvider.get());
    // Enforces the non-null contract of the @Provides method: a null result becomes an immediate
    // NullPointerException instead of reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MySaleDetailsPresenter> create(MySaleDetailsModule module,
                                                           Provider<AlladorBus> busProvider, Provider<SaleProvider> saleProvider, Provider<ProfileProvider> profileProvider, Provider<AppReviewHelper> appReviewHelperProvider) {
    return new MySaleDetailsModule_ProvidePresenterFactory(module, busProvider, saleProvider, profileProvider, appReviewHelperProvider);
  }
}
