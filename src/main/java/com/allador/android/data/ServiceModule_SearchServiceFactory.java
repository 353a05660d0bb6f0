/*
 * Turns ServiceModule.searchService into a Factory for SavedSearchService. get() pulls a Retrofit
 * from the injected provider, passes it to that module method and returns the result after
 * checking it is not null.
 */
package com.allador.android.data;

import com.allador.android.data.api.SavedSearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.searchService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_SearchServiceFactory implements Factory<SavedSearchService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_SearchServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedSearchService get() {
    // The module method is searchService, but the type it must return, and the type this factory
    // serves, is SavedSearchService.
    SavedSearchService provided = module.searchService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SavedSearchService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_SearchServiceFactory(module, retrofitProvider);
  }
}
