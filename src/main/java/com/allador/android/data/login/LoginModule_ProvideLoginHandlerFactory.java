/*
 * Adapts LoginModule's provider method to the Provider interface that DaggerLoginComponent hands
 * to the application's members injector. get() resolves the bus and the login provider first, then
 * passes both to the module.
 */
package com.allador.android.data.login;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls LoginModule.provideLoginHandler on every get(); the factory keeps no instance of its own.
 */
public final class LoginModule_ProvideLoginHandlerFactory implements Factory<LoginHandler> {
  private final LoginModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<LoginProvider> loginProvider;

  public LoginModule_ProvideLoginHandlerFactory(LoginModule module, Provider<AlladorBus> busProvider, Provider<LoginProvider> loginProvider) {
    // The asserts run only with assertions enabled; otherwise a null argument is stored and shows
    // up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  @Override
  public LoginHandler get() {
    // Both dependencies are fetched again on every call, so each handler gets whatever the bus and
    // login providers return at that moment.
    LoginHandler provided = module.provideLoginHandler(busProvider.get(), loginProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginHandler> create(LoginModule module, Provider<AlladorBus> busProvider, Provider<LoginProvider> loginProvider) {
    return new LoginModule_ProvideLoginHandlerFactory(module, busProvider, loginProvider);
  }
}
