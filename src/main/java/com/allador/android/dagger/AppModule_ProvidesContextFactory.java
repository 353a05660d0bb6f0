/*
 * Wraps AppModule.providesContext as a Factory. Because the module returns the Application it was
 * built with, every get() yields that same application-level Context.
 */
package com.allador.android.dagger;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the application context held by AppModule on every get().
 */
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.providesContext();
    // A null Context is caught here, so code asking for a Context never receives null from this
    // factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvidesContextFactory(module);
  }
}
