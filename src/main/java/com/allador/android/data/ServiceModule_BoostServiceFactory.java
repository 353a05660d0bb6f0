/*
 * Turns ServiceModule.boostService into a Factory. get() requests a Retrofit, passes it to the
 * module method and returns the BoostService if it is not null.
 */
package com.allador.android.data;

import com.allador.android.data.api.BoostService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.boostService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_BoostServiceFactory implements Factory<BoostService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_BoostServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BoostService get() {
    // Retrofit is requested before boostService runs, so an exception from the Retrofit provider
    // passes straight out of get() and the module method is not called.
    BoostService provided = module.boostService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BoostService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_BoostServiceFactory(module, retrofitProvider);
  }
}
