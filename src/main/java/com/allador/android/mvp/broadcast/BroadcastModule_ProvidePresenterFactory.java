/*
 * Wraps BroadcastModule.providePresenter as a Factory. It holds the module plus one provider per
 * parameter, resolves both dependencies on each get(), and throws instead of returning null.
 */
package com.allador.android.mvp.broadcast;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter on every get(), calling the module with a freshly obtained bus and common
 * provider.
 */
public final class BroadcastModule_ProvidePresenterFactory implements Factory<BroadcastPresenter> {
  private final BroadcastModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<AlladorCommonProvider> commonProvider;

  public BroadcastModule_ProvidePresenterFactory(
      BroadcastModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
  }

  @Override
  public BroadcastPresenter get() {
    // The bus is resolved before the common provider, in argument order. Each get() asks both
    // providers again rather than reusing earlier results.
    BroadcastPresenter provided = module.providePresenter(busProvider.get(), commonProvider.get());
    if (provided == null) {
      // A null would otherwise end up in BroadcastActivity's presenter field, and the failure
      // would only show at the first call on it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BroadcastPresenter> create(
      BroadcastModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider) {
    return new BroadcastModule_ProvidePresenterFactory(module, busProvider, commonProvider);
  }
}
