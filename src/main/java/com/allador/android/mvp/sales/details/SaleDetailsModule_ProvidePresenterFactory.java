/*
 * Factory behind SaleDetailsModule.providePresenter. It keeps the module and one Provider per
 * dependency, and each get() reads the bus, sale provider and profile provider and hands them to
 * the module. Callers obtain it as a Factory through the static create method.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleDetailsModule_ProvidePresenterFactory implements Factory<SaleDetailsPresenter> {
  private final SaleDetailsModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<ProfileProvider> profileProvider;

  public SaleDetailsModule_ProvidePresenterFactory(SaleDetailsModule module, Provider<AlladorBus> busProvider, Provider<SaleProvider> saleProvider, Provider<ProfileProvider> profileProvider) {
    // Java asserts run only when assertions are enabled; with them off, null arguments are stored
    // without any check.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public SaleDetailsPresenter get() {  
    // The providers are read on every call, so their own scoping decides whether dependencies are
    // shared. A null from the module becomes a NullPointerException, because the method is not
    // marked @Nullable.
    SaleDetailsPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get(), profileProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SaleDetailsPresenter> create(SaleDetailsModule module, Provider<AlladorBus> busProvider, Provider<SaleProvider> saleProvider, Provider<ProfileProvider> profileProvider) {  
    return new SaleDetailsModule_ProvidePresenterFactory(module, busProvider, saleProvider, profileProvider);
  }
}
