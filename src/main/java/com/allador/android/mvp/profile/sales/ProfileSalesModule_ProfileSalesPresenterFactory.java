/*
 * Adapts ProfileSalesModule.profileSalesPresenter to a Factory. It holds the module and two
 * providers, and each get() pulls a bus and a SaleProvider from them and calls the module. The
 * component obtains it through create(), and the constructor's asserts check for non-null inputs
 * only when assertions are enabled.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSalesModule_ProfileSalesPresenterFactory
    implements Factory<ProfileSalesPresenter> {
  private final ProfileSalesModule module;

  private final Provider<AlladorBus> alladorBusProvider;

  private final Provider<SaleProvider> saleProvider;

  public ProfileSalesModule_ProfileSalesPresenterFactory(
      ProfileSalesModule module,
      Provider<AlladorBus> alladorBusProvider,
      Provider<SaleProvider> saleProvider) {
    assert module != null;
    this.module = module;
    assert alladorBusProvider != null;
    this.alladorBusProvider = alladorBusProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  @Override
  public ProfileSalesPresenter get() {
    ProfileSalesPresenter provided =
        module.profileSalesPresenter(alladorBusProvider.get(), saleProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileSalesPresenter> create(
      ProfileSalesModule module,
      Provider<AlladorBus> alladorBusProvider,
      Provider<SaleProvider> saleProvider) {
    return new ProfileSalesModule_ProfileSalesPresenterFactory(
        module, alladorBusProvider, saleProvider);
  }
}
