/*
 * Adapts DataModule.permissionProvider to a Factory. get() takes a Context from the given
 * provider, hands it to the module method and returns the PermissionProvider after rejecting null.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.data.permissions.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls DataModule.permissionProvider on every get(); the factory keeps no instance of its own.
 */
public final class DataModule_PermissionProviderFactory implements Factory<PermissionProvider> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_PermissionProviderFactory(DataModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionProvider get() {
    // The Context is fetched on every call rather than once at construction, so each call passes
    // the module whatever the context provider yields at that moment.
    PermissionProvider provided = module.permissionProvider(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PermissionProvider> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_PermissionProviderFactory(module, contextProvider);
  }
}
