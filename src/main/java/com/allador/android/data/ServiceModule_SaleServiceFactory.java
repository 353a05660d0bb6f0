/*
 * Turns ServiceModule.saleService into a Factory. get() obtains a Retrofit from the provider,
 * hands it to the module method and returns the SaleService after a null check.
 */
package com.allador.android.data;

import com.allador.android.data.api.SaleService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.saleService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_SaleServiceFactory implements Factory<SaleService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_SaleServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SaleService get() {
    // The Retrofit is passed straight through; which instance arrives depends only on the provider
    // given at construction.
    SaleService provided = module.saleService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SaleService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_SaleServiceFactory(module, retrofitProvider);
  }
}
