/*
 * Supplies LatestSalesPresenter by asking the module for one on each get, using the bus and sale
 * provider pulled fresh from their providers. The factory keeps no instance, and the module
 * creates a new LatestSalesPresenterImpl each time, so every get yields a separate presenter.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestSalesModule_ProvidePresenterFactory
    implements Factory<LatestSalesPresenter> {
  private final LatestSalesModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<SaleProvider> saleProvider;

  public LatestSalesModule_ProvidePresenterFactory(
      LatestSalesModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider first
    // shows up as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  @Override
  public LatestSalesPresenter get() {
    LatestSalesPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get());
    // A null from the module is turned into a NullPointerException here rather than being returned
    // to the injector.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The component builds this factory through create, passing its own MainComponent-backed
   * providers.
   */
  public static Factory<LatestSalesPresenter> create(
      LatestSalesModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    return new LatestSalesModule_ProvidePresenterFactory(module, busProvider, saleProvider);
  }
}
