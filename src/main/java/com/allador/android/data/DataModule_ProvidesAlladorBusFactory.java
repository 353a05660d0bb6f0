/*
 * Adapts DataModule.providesAlladorBus to a Factory. get() takes no inputs; it calls the module
 * method and returns the bus after a null check.
 */
package com.allador.android.data;

import com.allador.android.data.bus.AlladorBus;

import dagger.internal.Factory;

/**
 * Calls DataModule.providesAlladorBus on every get(); the factory keeps no instance of its own.
 */
public final class DataModule_ProvidesAlladorBusFactory implements Factory<AlladorBus> {
  private final DataModule module;

  public DataModule_ProvidesAlladorBusFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlladorBus get() {
    // Whether every caller shares one bus is decided by the module method alone, since this
    // factory has no provider or cache.
    AlladorBus provided = module.providesAlladorBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlladorBus> create(DataModule module) {
    return new DataModule_ProvidesAlladorBusFactory(module);
  }
}
