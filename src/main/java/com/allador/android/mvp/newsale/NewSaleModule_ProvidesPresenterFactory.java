/*
 * Produces NewSalePresenter instances by fetching the bus, sale provider and image upload provider
 * from their Providers on each get and passing them to NewSaleModule.providesPresenter.
 * DaggerNewSaleComponent obtains it through the static create method.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSaleModule_ProvidesPresenterFactory implements Factory<NewSalePresenter> {
  private final NewSaleModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<SaleProvider> saleProvider;

  private final Provider<ImageUploadProvider> imageUploadProvider;

  public NewSaleModule_ProvidesPresenterFactory(
      NewSaleModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider,
      Provider<ImageUploadProvider> imageUploadProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert imageUploadProvider != null;
    this.imageUploadProvider = imageUploadProvider;
  }

  @Override
  public NewSalePresenter get() {
    // Dependencies are fetched in argument order on every call, so each presenter gets whatever
    // the providers return at that moment.
    NewSalePresenter provided =
        module.providesPresenter(busProvider.get(), saleProvider.get(), imageUploadProvider.get());
    // A null from the module method is rejected rather than injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewSalePresenter> create(
      NewSaleModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider,
      Provider<ImageUploadProvider> imageUploadProvider) {
    return new NewSaleModule_ProvidesPresenterFactory(
        module, busProvider, saleProvider, imageUploadProvider);
  }
}
