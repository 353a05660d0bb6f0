/*
 * Dagger factory behind the presenter binding. Each get resolves the bus from its provider and
 * calls the module method, so every call returns the new presenter that the module builds.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.data.bus.AlladorBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSalePriceModule_PricePresenterFactory implements Factory<NewSalePricePresenter> {
  private final NewSalePriceModule module;
  private final Provider<AlladorBus> busProvider;

  public NewSalePriceModule_PricePresenterFactory(
      NewSalePriceModule module, Provider<AlladorBus> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public NewSalePricePresenter get() {
    NewSalePricePresenter result = module.pricePresenter(busProvider.get());
    // A null from the module is rejected here because the binding is not marked nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NewSalePricePresenter> create(
      NewSalePriceModule module, Provider<AlladorBus> busProvider) {
    return new NewSalePriceModule_PricePresenterFactory(module, busProvider);
  }
}
