/*
 * The provider it yields is also the first argument DataModule.appInstallHelper needs. Every get()
 * calls the module method again, since nothing is stored between calls, and the static create is
 * the same as calling the constructor.
 */
package com.allador.android.data;

import com.allador.android.data.api.AlladorCommonService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a AlladorCommonProvider through DataModule.commonProvider, passing the bus and common
 * service obtained at call time.
 */
public final class DataModule_CommonProviderFactory implements Factory<AlladorCommonProvider> {
  private final DataModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<AlladorCommonService> commonServiceProvider;

  public DataModule_CommonProviderFactory(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonService> commonServiceProvider) {  
    // These null checks take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public AlladorCommonProvider get() {
    AlladorCommonProvider provided = module.commonProvider(busProvider.get(), commonServiceProvider.get());
    // A module method that returns null causes an exception here instead of passing null to
    // dependents such as the review helper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlladorCommonProvider> create(
      DataModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonService> commonServiceProvider) {  
    return new DataModule_CommonProviderFactory(module, busProvider, commonServiceProvider);
  }
}
