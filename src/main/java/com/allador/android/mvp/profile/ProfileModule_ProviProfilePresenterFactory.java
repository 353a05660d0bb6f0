/*
 * Dagger factory for ProfilePresenter: it holds the module and one Provider per dependency. Each
 * get() pulls fresh values from those providers, passes them to the module's proviProfilePresenter
 * and rejects a null result. create only wraps the constructor.
 */
package com.allador.android.mvp.profile;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileModule_ProviProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<ProfileProvider> profileProvider;
  private final Provider<SaleProvider> saleProvider;

  /**
   * These assert checks run only when assertions are enabled; otherwise a null argument is stored
   * and fails later in get().
   */
  public ProfileModule_ProviProfilePresenterFactory(ProfileModule module, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider, Provider<SaleProvider> saleProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
  }

  /**
   * Each call asks all three providers again, so how often the dependencies are shared depends on
   * how those providers are scoped.
   */
  @Override public ProfilePresenter get() {  
    ProfilePresenter provided = module.proviProfilePresenter(busProvider.get(), profileProvider.get(), saleProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfilePresenter> create(ProfileModule module, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider, Provider<SaleProvider> saleProvider) {  
    return new ProfileModule_ProviProfilePresenterFactory(module, busProvider, profileProvider, saleProvider);
  }
}
