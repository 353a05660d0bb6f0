/*
 * Turns ServiceModule.activityService into a Factory. get() obtains a Retrofit from the injected
 * provider, passes it to the module method and returns the result after a null check. The module
 * and the provider are fixed at construction.
 */
package com.allador.android.data;

import com.allador.android.data.api.ActivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.activityService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_ActivityServiceFactory implements Factory<ActivityService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ActivityServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityService get() {
    ActivityService provided = module.activityService(retrofitProvider.get());
    // A module method that returns null makes get() throw here, so consumers of ActivityService
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ActivityServiceFactory(module, retrofitProvider);
  }
}
