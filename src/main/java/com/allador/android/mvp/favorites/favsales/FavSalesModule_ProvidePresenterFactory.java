/*
 * Produces a presenter on demand by reading the current bus and sale provider from their providers
 * and passing them to FavSalesModule.providePresenter. It keeps no instance, so every get returns
 * whatever the module returns, which is a new presenter. A null result is rejected.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavSalesModule_ProvidePresenterFactory implements Factory<FavSalesPresenter> {
  private final FavSalesModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<SaleProvider> saleProvider;

  public FavSalesModule_ProvidePresenterFactory(
      FavSalesModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  @Override
  public FavSalesPresenter get() {
    // Both providers are read on every call, so their own null checks also run each time.
    FavSalesPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FavSalesPresenter> create(
      FavSalesModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    return new FavSalesModule_ProvidePresenterFactory(module, busProvider, saleProvider);
  }
}
