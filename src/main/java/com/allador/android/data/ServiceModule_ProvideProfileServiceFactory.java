/*
 * Turns ServiceModule.provideProfileService into a Factory. get() takes a Retrofit from the
 * injected provider, passes it to the module method and returns the ProfileService only if it is
 * non-null.
 */
package com.allador.android.data;

import com.allador.android.data.api.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.provideProfileService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideProfileServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // A fresh call to the Retrofit provider and to the module happens on every get(); this factory
    // keeps nothing between calls.
    ProfileService provided = module.provideProfileService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideProfileServiceFactory(module, retrofitProvider);
  }
}
