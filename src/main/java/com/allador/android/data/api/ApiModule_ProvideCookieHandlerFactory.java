/*
 * Dagger factory that supplies the CookieHandler. Each get() pulls a Context and a
 * PersistentCookieStore from their providers and passes them to ApiModule.provideCookieHandler.
 * The factory keeps no instance of its own, so every get() builds again through the module.
 */
package com.allador.android.data.api;

import android.content.Context;

import com.allador.android.data.network.cookies.PersistentCookieStore;

import dagger.internal.Factory;

import java.net.CookieHandler;

import javax.inject.Provider;

public final class ApiModule_ProvideCookieHandlerFactory implements Factory<CookieHandler> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PersistentCookieStore> persistentCookieStoreProvider;

  public ApiModule_ProvideCookieHandlerFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<PersistentCookieStore> persistentCookieStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert persistentCookieStoreProvider != null;
    this.persistentCookieStoreProvider = persistentCookieStoreProvider;
  }

  @Override
  public CookieHandler get() {
    CookieHandler provided = module.provideCookieHandler(contextProvider.get(), persistentCookieStoreProvider.get());
    // A null from the module turns into an immediate NullPointerException, so no injection site
    // ever receives a null CookieHandler.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CookieHandler> create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<PersistentCookieStore> persistentCookieStoreProvider) {
    return new ApiModule_ProvideCookieHandlerFactory(module, contextProvider, persistentCookieStoreProvider);
  }
}
