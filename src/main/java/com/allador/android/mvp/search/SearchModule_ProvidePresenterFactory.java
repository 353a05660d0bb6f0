/*
 * Dagger factory that produces a SearchPresenter on demand. The constructor stores the module and
 * five dependency providers, and create simply wraps that constructor. On each call, get resolves
 * all five providers and passes the results to SearchModule.providePresenter. Unless a provider is
 * scoped, its dependency is therefore fetched anew every time, and the presenter is always a new
 * one.
 */
package com.allador.android.mvp.search;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<SavedSearchProvider> savedSearchProvider;
  private final Provider<AlladorCommonProvider> alladorCommonProvider;
  private final Provider<PermissionProvider> permissionProvider;

  public SearchModule_ProvidePresenterFactory(
      SearchModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider,
      Provider<SavedSearchProvider> savedSearchProvider,
      Provider<AlladorCommonProvider> alladorCommonProvider,
      Provider<PermissionProvider> permissionProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert savedSearchProvider != null;
    this.savedSearchProvider = savedSearchProvider;
    assert alladorCommonProvider != null;
    this.alladorCommonProvider = alladorCommonProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter provided = module.providePresenter(busProvider.get(), saleProvider.get(), savedSearchProvider.get(), alladorCommonProvider.get(), permissionProvider.get());
    // The module method is not marked nullable, so a null result is rejected here instead of being
    // injected into the activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchPresenter> create(
      SearchModule module,
      Provider<AlladorBus> busProvider,
      Provider<SaleProvider> saleProvider,
      Provider<SavedSearchProvider> savedSearchProvider,
      Provider<AlladorCommonProvider> alladorCommonProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new SearchModule_ProvidePresenterFactory(module, busProvider, saleProvider, savedSearchProvider, alladorCommonProvider, permissionProvider);
  }
}
