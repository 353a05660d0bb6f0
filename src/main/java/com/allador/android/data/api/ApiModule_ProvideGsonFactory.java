/*
 * Adapts ApiModule.provideGson to a Factory. Each get() calls the module method without inputs and
 * returns the Gson after rejecting null.
 */
package com.allador.android.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Calls ApiModule.provideGson on every get(); the factory keeps no instance of its own.
 */
public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here, so repeated get() calls return whatever the module method returns
    // each time.
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }
}
