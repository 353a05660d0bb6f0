/*
 * Adapts SavedSearchDetailsModule.providePresenter to the Provider interface. The constructor
 * keeps the module and three dependency providers. Each get() pulls a current value from every
 * provider, passes them to the module and rejects a null result, so each call yields a new
 * presenter.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchDetailsModule_ProvidePresenterFactory implements Factory<SavedSearchDetailsPresenter> {
  private final SavedSearchDetailsModule module;
  private final Provider<AlladorBus> alladorBusProvider;
  private final Provider<SaleProvider> saleProvider;
  private final Provider<SavedSearchProvider> savedSearchProvider;

  public SavedSearchDetailsModule_ProvidePresenterFactory(SavedSearchDetailsModule module, Provider<AlladorBus> alladorBusProvider, Provider<SaleProvider> saleProvider, Provider<SavedSearchProvider> savedSearchProvider) {  
    assert module != null;
    this.module = module;
    assert alladorBusProvider != null;
    this.alladorBusProvider = alladorBusProvider;
    assert saleProvider != null;
    this.saleProvider = saleProvider;
    assert savedSearchProvider != null;
    this.savedSearchProvider = savedSearchProvider;
  }

  @Override
  public SavedSearchDetailsPresenter get() {  
    // Arguments are resolved in the order bus, sale provider, saved-search provider; a null from a
    // component-backed provider already throws inside its own get().
    SavedSearchDetailsPresenter provided = module.providePresenter(alladorBusProvider.get(), saleProvider.get(), savedSearchProvider.get());
    // A null presenter surfaces here as NullPointerException instead of later in the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry used by DaggerSavedSearchDetailsComponent.initialize(); it has the same effect as
   * calling the constructor.
   */
  public static Factory<SavedSearchDetailsPresenter> create(SavedSearchDetailsModule module, Provider<AlladorBus> alladorBusProvider, Provider<SaleProvider> saleProvider, Provider<SavedSearchProvider> savedSearchProvider) {  
    return new SavedSearchDetailsModule_ProvidePresenterFactory(module, alladorBusProvider, saleProvider, savedSearchProvider);
  }
}
