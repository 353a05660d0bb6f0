/*
 * Adapts ApiModule.provideAlladorAuthenticator to a Factory for an OkHttp Authenticator. get()
 * needs no inputs; it calls the module method and returns its non-null result.
 */
package com.allador.android.data.api;

import dagger.internal.Factory;

import okhttp3.Authenticator;

/**
 * Calls ApiModule.provideAlladorAuthenticator on every get(); the factory keeps no instance of its own.
 */
public final class ApiModule_ProvideAlladorAuthenticatorFactory implements Factory<Authenticator> {
  private final ApiModule module;

  public ApiModule_ProvideAlladorAuthenticatorFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Authenticator get() {
    // With no providers to consult, each get() is only a call to the module, which alone decides
    // whether one Authenticator is reused.
    Authenticator provided = module.provideAlladorAuthenticator();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Authenticator> create(ApiModule module) {
    return new ApiModule_ProvideAlladorAuthenticatorFactory(module);
  }
}
