/*
 * Adapts ApiModule.provideInterceptors to a Factory for a list of OkHttp interceptors. get() calls
 * the module method with no inputs and returns the list it produces.
 */
package com.allador.android.data.api;

import dagger.internal.Factory;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Calls ApiModule.provideInterceptors on every get(); the factory keeps no instance of its own.
 */
public final class ApiModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final ApiModule module;

  public ApiModule_ProvideInterceptorsFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    // Only a null list is rejected; an empty list passes through, and the list returned is the
    // module's own object, not a copy made by this factory.
    List<Interceptor> provided = module.provideInterceptors();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<Interceptor>> create(ApiModule module) {
    return new ApiModule_ProvideInterceptorsFactory(module);
  }
}
