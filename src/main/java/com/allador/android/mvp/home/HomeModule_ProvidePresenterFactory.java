/*
 * Adapts HomeModule's @Provides method to a Provider that keeps no instance between calls, so each
 * get() returns whatever the module builds that time. A null from the module becomes an exception
 * rather than an injected null.
 */
package com.allador.android.mvp.home;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fetches the bus, common provider and permission provider on each get() and hands them to
 * HomeModule.providePresenter.
 */
public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<AlladorBus> busProvider;

  private final Provider<AlladorCommonProvider> commonProvider;

  private final Provider<PermissionProvider> permissionProvider;

  public HomeModule_ProvidePresenterFactory(
      HomeModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider,
      Provider<PermissionProvider> permissionProvider) {
    // These checks run only with assertions enabled; otherwise a null module or provider surfaces
    // as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right, so dependencies are fetched in the order bus, common
    // provider, permission provider.
    HomePresenter provided =
        module.providePresenter(busProvider.get(), commonProvider.get(), permissionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<HomePresenter> create(
      HomeModule module,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new HomeModule_ProvidePresenterFactory(
        module, busProvider, commonProvider, permissionProvider);
  }
}
