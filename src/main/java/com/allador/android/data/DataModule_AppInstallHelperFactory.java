/*
 * Builds an AppReviewHelper through DataModule.appInstallHelper, pulling the common provider and
 * the preference provider fresh on every get(). Nothing is kept between calls, so any
 * single-instance behaviour has to come from whoever holds this factory.
 */
package com.allador.android.data;

import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_AppInstallHelperFactory implements Factory<AppReviewHelper> {
  private final DataModule module;
  private final Provider<AlladorCommonProvider> alladorCommonProvider;
  private final Provider<SharedPreferencesProvider> providerProvider;

  public DataModule_AppInstallHelperFactory(
      DataModule module,
      Provider<AlladorCommonProvider> alladorCommonProvider,
      Provider<SharedPreferencesProvider> providerProvider) {  
    // These checks are skipped unless Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert alladorCommonProvider != null;
    this.alladorCommonProvider = alladorCommonProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppReviewHelper get() {
    AppReviewHelper provided = module.appInstallHelper(alladorCommonProvider.get(), providerProvider.get());
    // Rejects a null from the module so that callers of get() always receive a helper object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppReviewHelper> create(
      DataModule module,
      Provider<AlladorCommonProvider> alladorCommonProvider,
      Provider<SharedPreferencesProvider> providerProvider) {  
    return new DataModule_AppInstallHelperFactory(module, alladorCommonProvider, providerProvider);
  }
}
