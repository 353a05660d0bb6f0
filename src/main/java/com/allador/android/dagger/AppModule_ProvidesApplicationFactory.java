/*
 * Wraps AppModule.providesApplication as a Factory. Each get() calls the module method, which
 * returns the Application given to the AppModule constructor, so every call yields that same
 * object.
 */
package com.allador.android.dagger;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Hands out the Application held by AppModule on every get().
 */
public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.providesApplication();
    // An AppModule built with a null Application fails here, at the first get(), rather than
    // handing null on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }
}
