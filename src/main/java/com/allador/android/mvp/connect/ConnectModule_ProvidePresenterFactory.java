/*
 * Adapts ConnectModule.providePresenter to the Provider interface that the component and the
 * activity injector expect. create is the static entry used when wiring, and the constructor's
 * asserts check its three inputs only when assertions are on.
 */
package com.allador.android.mvp.connect;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter on every get(), calling the module with a freshly obtained bus and login
 * provider.
 */
public final class ConnectModule_ProvidePresenterFactory implements Factory<ConnectPresenter> {
  private final ConnectModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<LoginProvider> loginProvider;

  public ConnectModule_ProvidePresenterFactory(
      ConnectModule module,
      Provider<AlladorBus> busProvider,
      Provider<LoginProvider> loginProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  @Override
  public ConnectPresenter get() {
    // The bus is fetched before the login provider, so a failure from either MainComponent
    // accessor surfaces before the module runs.
    ConnectPresenter provided = module.providePresenter(busProvider.get(), loginProvider.get());
    // The module's method is not marked nullable, so a null return becomes an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectPresenter> create(
      ConnectModule module,
      Provider<AlladorBus> busProvider,
      Provider<LoginProvider> loginProvider) {
    return new ConnectModule_ProvidePresenterFactory(module, busProvider, loginProvider);
  }
}
