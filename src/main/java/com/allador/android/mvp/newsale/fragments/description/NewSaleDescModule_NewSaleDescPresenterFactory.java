/*
 * Supplies NewSaleDescPresenter instances by calling NewSaleDescModule's newSaleDescPresenter with
 * a bus taken from alladorBusProvider. The module and the bus provider are fixed at construction
 * and no presenter is kept, so each get() can return a different presenter.
 */
package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.data.bus.AlladorBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSaleDescModule_NewSaleDescPresenterFactory implements Factory<NewSaleDescPresenter> {
  private final NewSaleDescModule module;
  private final Provider<AlladorBus> alladorBusProvider;

  public NewSaleDescModule_NewSaleDescPresenterFactory(
      NewSaleDescModule module, Provider<AlladorBus> alladorBusProvider) {
    // Without assertions enabled a null module is stored as is, and the failure surfaces later as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert alladorBusProvider != null;
    this.alladorBusProvider = alladorBusProvider;
  }

  /**
   * Asks alladorBusProvider anew on each call and rejects a null presenter with
   * NullPointerException.
   */
  @Override
  public NewSaleDescPresenter get() {
    NewSaleDescPresenter provided = module.newSaleDescPresenter(alladorBusProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewSaleDescPresenter> create(
      NewSaleDescModule module, Provider<AlladorBus> alladorBusProvider) {
    return new NewSaleDescModule_NewSaleDescPresenterFactory(module, alladorBusProvider);
  }
}
