/*
 * Wraps DataModule.preferencesProvider as a Factory for SharedPreferencesProvider. It holds the
 * module, a Context provider and an EasySharedPreferences provider. get() fetches the context
 * first, then the preferences helper, passes both to the module and throws if the module returns
 * null. Both dependency types live in this package, so they need no imports.
 */
package com.allador.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_PreferencesProviderFactory
  implements Factory<SharedPreferencesProvider>
{
  private final Provider<Context> contextProvider;
  private final DataModule module;
  private final Provider<EasySharedPreferences> easySharedPreferencesProvider;
  
  public DataModule_PreferencesProviderFactory(DataModule module, Provider<Context> contextProvider, Provider<EasySharedPreferences> easySharedPreferencesProvider)
  {
    assert (module != null);
    this.module = module;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (easySharedPreferencesProvider != null);
    this.easySharedPreferencesProvider = easySharedPreferencesProvider;
  }
  
  public static Factory<SharedPreferencesProvider> create(DataModule module, Provider<Context> contextProvider, Provider<EasySharedPreferences> easySharedPreferencesProvider)
  {
    return new DataModule_PreferencesProviderFactory(module, contextProvider, easySharedPreferencesProvider);
  }
  
  @Override
  public SharedPreferencesProvider get()
  {
    // The module method runs again on every get(). Nothing is memoized here.
    SharedPreferencesProvider provided = this.module.preferencesProvider(this.contextProvider.get(), this.easySharedPreferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
