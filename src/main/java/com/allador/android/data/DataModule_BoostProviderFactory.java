/*
 * Yields a BoostProvider from DataModule.boostProvider, passing a bus and a boost service taken
 * from their providers each time get() runs. The factory keeps no state besides its inputs, so
 * each call makes a new object.
 */
package com.allador.android.data;

import com.allador.android.data.api.BoostService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.BoostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_BoostProviderFactory implements Factory<BoostProvider> {
  private final DataModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<BoostService> boostServiceProvider;

  public DataModule_BoostProviderFactory(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<BoostService> boostServiceProvider) {  
    // Runs only with Java assertions enabled; a null provider otherwise fails on the first get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert boostServiceProvider != null;
    this.boostServiceProvider = boostServiceProvider;
  }

  @Override
  public BoostProvider get() {
    BoostProvider provided = module.boostProvider(busProvider.get(), boostServiceProvider.get());
    // A null result from the module is an error here, reported as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BoostProvider> create(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<BoostService> boostServiceProvider) {  
    return new DataModule_BoostProviderFactory(module, busProvider, boostServiceProvider);
  }
}
