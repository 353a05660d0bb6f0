/*
 * Supplies an ActivityProvider by calling DataModule.activityProvider with a bus and an activity
 * service, both fetched from their providers on each get(). The factory stores no result, so
 * repeated get() calls build new objects unless the caller caches them.
 */
package com.allador.android.data;

import com.allador.android.data.api.ActivityService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ActivityProviderFactory implements Factory<ActivityProvider> {
  private final DataModule module;
  private final Provider<AlladorBus> alladorBusProvider;
  private final Provider<ActivityService> activityServiceProvider;

  public DataModule_ActivityProviderFactory(
      DataModule module,
      Provider<AlladorBus> alladorBusProvider,
      Provider<ActivityService> activityServiceProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null argument shows up later, as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert alladorBusProvider != null;
    this.alladorBusProvider = alladorBusProvider;
    assert activityServiceProvider != null;
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public ActivityProvider get() {
    ActivityProvider provided = module.activityProvider(alladorBusProvider.get(), activityServiceProvider.get());
    // A null from the module method is turned into an exception here, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityProvider> create(
      DataModule module,
      Provider<AlladorBus> alladorBusProvider,
      Provider<ActivityService> activityServiceProvider) {  
    return new DataModule_ActivityProviderFactory(module, alladorBusProvider, activityServiceProvider);
  }
}
