/*
 * Adapts EditSaleModule.providesPresenter to a Provider so the component can obtain presenters on
 * demand. It holds the module and the two upstream providers. Each get pulls a current bus and
 * sale provider and asks the module for a new presenter.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSaleModule_ProvidesPresenterFactory implements Factory<EditSalePresenter> {
  private final EditSaleModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<SaleProvider> saleProvider;

  public EditSaleModule_ProvidesPresenterFactory(
      EditSaleModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later, in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  @Override
  public EditSalePresenter get() {
    EditSalePresenter provided =
        module.providesPresenter(busProvider.get(), saleProvider.get());
    // A null returned by the module fails here immediately, instead of being injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditSalePresenter> create(
      EditSaleModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider) {
    return new EditSaleModule_ProvidesPresenterFactory(module, busProvider, saleProvider);
  }
}
