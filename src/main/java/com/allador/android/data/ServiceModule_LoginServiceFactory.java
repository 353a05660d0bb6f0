/*
 * Turns ServiceModule.loginService into a Factory. get() obtains a Retrofit from the provider,
 * passes it to the module method and returns the LoginService, throwing if the module returns
 * null.
 */
package com.allador.android.data;

import com.allador.android.data.api.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.loginService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_LoginServiceFactory implements Factory<LoginService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_LoginServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    LoginService provided = module.loginService(retrofitProvider.get());
    // The null check keeps null out of the graph; the exception is thrown on each get() for as
    // long as the module keeps returning null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_LoginServiceFactory(module, retrofitProvider);
  }
}
