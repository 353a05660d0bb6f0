/*
 * Exposes DataModule.savedSearchProvider as a Dagger Factory for SavedSearchProvider. The module,
 * a bus provider and a SavedSearchService provider are kept. get() resolves the bus, then the
 * service, passes both to the module and converts a null return into a NullPointerException.
 */
package com.allador.android.data;

import com.allador.android.data.api.SavedSearchService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_SavedSearchProviderFactory
  implements Factory<SavedSearchProvider>
{
  private final DataModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<SavedSearchService> savedSearchServiceProvider;
  
  public DataModule_SavedSearchProviderFactory(DataModule module, Provider<AlladorBus> busProvider, Provider<SavedSearchService> savedSearchServiceProvider)
  {
    assert (module != null);
    this.module = module;
    assert (busProvider != null);
    this.busProvider = busProvider;
    assert (savedSearchServiceProvider != null);
    this.savedSearchServiceProvider = savedSearchServiceProvider;
  }
  
  public static Factory<SavedSearchProvider> create(DataModule module, Provider<AlladorBus> busProvider, Provider<SavedSearchService> savedSearchServiceProvider)
  {
    return new DataModule_SavedSearchProviderFactory(module, busProvider, savedSearchServiceProvider);
  }
  
  @Override
  public SavedSearchProvider get()
  {
    // No instance is cached, so each get() runs the module method once with freshly resolved
    // dependencies.
    SavedSearchProvider provided = this.module.savedSearchProvider(this.busProvider.get(), this.savedSearchServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
