/*
 * Builds InstagramService through ServiceModule.instagramService from an OkHttpClient and a Gson,
 * not from a Retrofit as the other service factories do. get() pulls one value from each provider,
 * passes both to the module and rejects a null result.
 */
package com.allador.android.data;

import com.allador.android.data.api.InstagramService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Calls ServiceModule.instagramService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_InstagramServiceFactory implements Factory<InstagramService> {
  private final ServiceModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public ServiceModule_InstagramServiceFactory(ServiceModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InstagramService get() {
    // Java evaluates arguments left to right, so the client provider is always called before the
    // Gson provider; if the client provider throws, Gson is never requested.
    InstagramService provided = module.instagramService(clientProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InstagramService> create(ServiceModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ServiceModule_InstagramServiceFactory(module, clientProvider, gsonProvider);
  }
}
