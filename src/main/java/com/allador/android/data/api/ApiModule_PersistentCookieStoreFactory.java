/*
 * Adapts ApiModule.persistentCookieStore to a Factory. get() takes a Context from the injected
 * provider, passes it to the module method and returns the PersistentCookieStore, throwing if the
 * module returns null.
 */
package com.allador.android.data.api;

import android.content.Context;

import com.allador.android.data.network.cookies.PersistentCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls ApiModule.persistentCookieStore on every get(); the factory keeps no instance of its own.
 */
public final class ApiModule_PersistentCookieStoreFactory implements Factory<PersistentCookieStore> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;

  public ApiModule_PersistentCookieStoreFactory(ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentCookieStore get() {
    // A Context is requested from the provider on every get() and goes straight to the module
    // method; the factory never stores the Context itself.
    PersistentCookieStore provided = module.persistentCookieStore(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PersistentCookieStore> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_PersistentCookieStoreFactory(module, contextProvider);
  }
}
