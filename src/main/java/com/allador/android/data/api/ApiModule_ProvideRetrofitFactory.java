/*
 * Adapts ApiModule.provideRetrofit to a Factory. get() draws a Gson and an OkHttpClient from their
 * providers, passes both to the module method and returns the Retrofit after a null check.
 */
package com.allador.android.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Calls ApiModule.provideRetrofit on every get(); the factory keeps no instance of its own.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The asserts run only when assertions are enabled, so with them off a null provider is first
   * seen as a NullPointerException in get().
   */
  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right: the Gson provider is called before the OkHttpClient
    // provider, and if it throws, the client is never requested and provideRetrofit does not run.
    Retrofit provided = module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
