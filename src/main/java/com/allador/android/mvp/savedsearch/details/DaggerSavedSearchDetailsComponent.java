/*
 * Wires SavedSearchDetailsFragment to its presenter by taking the bus, sale provider and
 * saved-search provider from a MainComponent and feeding them into the module's presenter factory.
 * Builder collects the module and the MainComponent. build() checks them and calls the private
 * constructor, which runs initialize() once to chain the Providers: three Factory wrappers over
 * MainComponent, then the presenter factory, then the fragment's members injector. inject() only
 * reuses that chain, and no caching wrapper sits around the presenter factory.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSavedSearchDetailsComponent implements SavedSearchDetailsComponent {
  /**
   * Reads the bus from MainComponent on every get(); nothing is cached in this field.
   */
  private Provider<AlladorBus> alladorBusProvider;
  private Provider<SaleProvider> saleProvider;
  private Provider<SavedSearchProvider> savedSearchProvider;
  private Provider<SavedSearchDetailsPresenter> providePresenterProvider;
  private MembersInjector<SavedSearchDetailsFragment> savedSearchDetailsFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which ensures mainComponent is non-null and a module
   * exists.
   */
  private DaggerSavedSearchDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the three dependency providers are assigned first, then the presenter factory,
   * then the members injector, because each step captures the fields set before it.
   */
  private void initialize(final Builder builder) {  
    this.alladorBusProvider = new Factory<AlladorBus>() {
      // Captured when the Factory is created, so later changes to the Builder do not reach this
      // component.
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public AlladorBus get() {    
        AlladorBus provided = mainComponent.alladorBus();
        // A null from MainComponent fails here, at provision time, with NullPointerException
        // rather than later inside the presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.saleProvider = new Factory<SaleProvider>() {
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public SaleProvider get() {    
        SaleProvider provided = mainComponent.saleProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.savedSearchProvider = new Factory<SavedSearchProvider>() {
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public SavedSearchProvider get() {    
        SavedSearchProvider provided = mainComponent.savedSearchProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.providePresenterProvider = SavedSearchDetailsModule_ProvidePresenterFactory.create(builder.savedSearchDetailsModule, alladorBusProvider, saleProvider, savedSearchProvider);
    // The no-op injector is passed as the first argument, so nothing extra is injected through it;
    // the presenter comes from providePresenterProvider.
    this.savedSearchDetailsFragmentMembersInjector = SavedSearchDetailsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(SavedSearchDetailsFragment fragment) {  
    savedSearchDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SavedSearchDetailsModule savedSearchDetailsModule;
    private MainComponent mainComponent;
  
    private Builder() {  
    }
  
    /**
     * The module is optional and defaults to a new instance; mainComponent is required, so
     * building without it throws IllegalStateException.
     */
    public SavedSearchDetailsComponent build() {
      if (savedSearchDetailsModule == null) {
        this.savedSearchDetailsModule = new SavedSearchDetailsModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerSavedSearchDetailsComponent(this);
    }
  
    /**
     * Rejects null at once with NullPointerException, so build() substitutes a default module only
     * when this setter was never called.
     */
    public Builder savedSearchDetailsModule(SavedSearchDetailsModule savedSearchDetailsModule) {
      if (savedSearchDetailsModule == null) {
        throw new NullPointerException("savedSearchDetailsModule");
      }
      this.savedSearchDetailsModule = savedSearchDetailsModule;
      return this;
    }
  
    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
