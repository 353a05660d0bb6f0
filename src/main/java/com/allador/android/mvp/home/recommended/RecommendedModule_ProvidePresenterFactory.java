/*
 * Produces a RecommendedPresenter on each get call by resolving the bus and sale providers and
 * passing their values to RecommendedModule.providePresenter.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedModule_ProvidePresenterFactory implements Factory<RecommendedPresenter> {
  private final RecommendedModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<SaleProvider> saleProvider;

  public RecommendedModule_ProvidePresenterFactory(RecommendedModule module, Provider<AlladorBus> busProvider, Provider<SaleProvider> saleProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  @Override
  public RecommendedPresenter get() {
    RecommendedPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get());
    // A null from the module is rejected here, so callers never receive a missing presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecommendedPresenter> create(RecommendedModule module, Provider<AlladorBus> busProvider, Provider<SaleProvider> saleProvider) {
    return new RecommendedModule_ProvidePresenterFactory(module, busProvider, saleProvider);
  }
}
