/*
 * Adapts DataModule.provideEasySharedPreferences to a Factory. get() takes a Context from the
 * injected provider, passes it to the module method and returns the result, throwing if it is
 * null.
 */
package com.allador.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls DataModule.provideEasySharedPreferences on every get(); the factory keeps no instance of its own.
 */
public final class DataModule_ProvideEasySharedPreferencesFactory implements Factory<EasySharedPreferences> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_ProvideEasySharedPreferencesFactory(DataModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EasySharedPreferences get() {
    // contextProvider.get() runs before the module method, so an exception from the context
    // provider leaves get() unchanged and provideEasySharedPreferences is never called.
    EasySharedPreferences provided = module.provideEasySharedPreferences(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EasySharedPreferences> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideEasySharedPreferencesFactory(module, contextProvider);
  }
}
