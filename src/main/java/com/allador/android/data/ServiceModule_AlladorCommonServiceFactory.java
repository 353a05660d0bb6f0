/*
 * Turns ServiceModule.alladorCommonService into a Factory. Each get() asks the Retrofit provider
 * for an instance, hands it to the module method and returns the AlladorCommonService, rejecting
 * null. Only the module and the provider are held.
 */
package com.allador.android.data;

import com.allador.android.data.api.AlladorCommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.alladorCommonService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_AlladorCommonServiceFactory implements Factory<AlladorCommonService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_AlladorCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // The assert lines are skipped unless assertions are enabled, so a null argument may only show
    // up when get() is called.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlladorCommonService get() {
    AlladorCommonService provided = module.alladorCommonService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlladorCommonService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_AlladorCommonServiceFactory(module, retrofitProvider);
  }
}
