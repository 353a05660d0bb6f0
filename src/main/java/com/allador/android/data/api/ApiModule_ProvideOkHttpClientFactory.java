/*
 * Dagger factory for the OkHttpClient. get() fetches the interceptor list, the cookie handler and
 * the authenticator from their providers, in that order, and hands them to
 * ApiModule.provideOkHttpClient. The factory caches nothing, so each get() calls the module method
 * and builds a new client from whatever the providers return.
 */
package com.allador.android.data.api;

import dagger.internal.Factory;

import java.net.CookieHandler;
import java.util.List;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<List<Interceptor>> interceptorsProvider;
  private final Provider<CookieHandler> cookieHandlerProvider;
  /**
   * Supplies the Authenticator that the built client calls when a response is 401.
   */
  private final Provider<Authenticator> alladorAuthenticatorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<CookieHandler> cookieHandlerProvider,
      Provider<Authenticator> alladorAuthenticatorProvider) {
    assert module != null;
    this.module = module;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
    assert cookieHandlerProvider != null;
    this.cookieHandlerProvider = cookieHandlerProvider;
    assert alladorAuthenticatorProvider != null;
    this.alladorAuthenticatorProvider = alladorAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(interceptorsProvider.get(), cookieHandlerProvider.get(), alladorAuthenticatorProvider.get());
    // A null client is rejected here; the message names the rule the module method broke instead
    // of letting null reach an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor that takes the same module and providers.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<CookieHandler> cookieHandlerProvider,
      Provider<Authenticator> alladorAuthenticatorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, interceptorsProvider, cookieHandlerProvider, alladorAuthenticatorProvider);
  }
}
