/*
 * Turns DataModule.profileProvider into a Dagger Factory for ProfileProvider. The module, a
 * ProfileService provider and a bus provider are stored once. Every get() resolves the two
 * dependencies, calls the module and rejects a null result.
 */
package com.allador.android.data;

import com.allador.android.data.api.ProfileService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProfileProviderFactory
  implements Factory<ProfileProvider>
{
  private final DataModule module;
  private final Provider<ProfileService> serviceProvider;
  private final Provider<AlladorBus> busProvider;
  
  public DataModule_ProfileProviderFactory(DataModule module, Provider<ProfileService> serviceProvider, Provider<AlladorBus> busProvider)
  {
    assert (module != null);
    this.module = module;
    assert (serviceProvider != null);
    this.serviceProvider = serviceProvider;
    assert (busProvider != null);
    this.busProvider = busProvider;
  }
  
  public static Factory<ProfileProvider> create(DataModule module, Provider<ProfileService> serviceProvider, Provider<AlladorBus> busProvider)
  {
    return new DataModule_ProfileProviderFactory(module, serviceProvider, busProvider);
  }
  
  @Override
  public ProfileProvider get()
  {
    // The service comes first, then the bus, matching profileProvider's signature. This differs
    // from the bus-first order of the message, sale and saved-search factories.
    ProfileProvider provided = this.module.profileProvider(this.serviceProvider.get(), this.busProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
