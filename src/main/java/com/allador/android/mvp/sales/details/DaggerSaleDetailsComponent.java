/*
 * Wires the sale details screen's dependencies: the builder takes a required MainComponent and an
 * optional SaleDetailsModule, initialize builds providers that fetch the bus, sale provider and
 * profile provider from MainComponent, passes them to the module's presenter factory, and inject
 * hands the resulting presenter provider to the fragment's members injector. initialize must
 * create the providers in this order because each later one takes the earlier ones as arguments.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSaleDetailsComponent implements SaleDetailsComponent {
  private Provider<AlladorBus> alladorBusProvider;
  private Provider<SaleProvider> saleProvider;
  private Provider<ProfileProvider> profileProvider;
  private Provider<SaleDetailsPresenter> providePresenterProvider;
  private MembersInjector<SaleDetailsFragment> saleDetailsFragmentMembersInjector;

  private DaggerSaleDetailsComponent(Builder builder) {  
    // Only build calls this private constructor, and it passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each of these three factories asks mainComponent again on every get call, keeping no value
    // of its own, and turns a null result into a NullPointerException instead of passing it on.
    this.alladorBusProvider = new Factory<AlladorBus>() {
      // Captured once when initialize runs, so later changes to the builder do not reach this
      // factory.
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AlladorBus get() {    
        AlladorBus provided = mainComponent.alladorBus();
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
    this.profileProvider = new Factory<ProfileProvider>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public ProfileProvider get() {    
        ProfileProvider provided = mainComponent.profileProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Needs the three provider fields above to be assigned already; moving this line earlier would
    // pass null providers to the presenter factory.
    this.providePresenterProvider = SaleDetailsModule_ProvidePresenterFactory.create(builder.saleDetailsModule, alladorBusProvider, saleProvider, profileProvider);
    // noOp means no supertype members are injected before the fragment's own injections.
    this.saleDetailsFragmentMembersInjector = SaleDetailsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(SaleDetailsFragment target) {
    saleDetailsFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private SaleDetailsModule saleDetailsModule;
    private MainComponent mainComponent;
    
    private Builder() {  
    }
    
    /**
     * The module is optional and defaults to a new instance, while a missing mainComponent stops
     * the build with IllegalStateException.
     */
    public SaleDetailsComponent build() {  
      if (saleDetailsModule == null) {
        this.saleDetailsModule = new SaleDetailsModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerSaleDetailsComponent(this);
    }
    
    /**
     * Both setters reject null at once, so the failure points at the caller instead of surfacing
     * later at build or injection time.
     */
    public Builder saleDetailsModule(SaleDetailsModule saleDetailsModule) {  
      if (saleDetailsModule == null) {
        throw new NullPointerException("saleDetailsModule");
      }
      this.saleDetailsModule = saleDetailsModule;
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
