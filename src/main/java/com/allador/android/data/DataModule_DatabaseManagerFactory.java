/*
 * Adapts DataModule.databaseManager to a Factory. Each get() pulls a Context from the injected
 * provider, passes it to the module method and returns the result only if it is non-null.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.db.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls DataModule.databaseManager on every get(); the factory keeps no instance of its own.
 */
public final class DataModule_DatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_DatabaseManagerFactory(DataModule module, Provider<Context> contextProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null module or
    // provider is first noticed as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    DatabaseManager provided = module.databaseManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DatabaseManager> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_DatabaseManagerFactory(module, contextProvider);
  }
}
