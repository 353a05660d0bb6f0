/*
 * Builds the description screen's injector: Builder takes a required MainComponent and an optional
 * NewSaleDescModule, initialize chains a bus provider into the presenter factory and then into a
 * members injector, and inject runs that chain to set the fragment's presenter field.
 */
package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires NewSaleDescFragment. Its presenter is built by NewSaleDescModule from the AlladorBus
 * exposed by MainComponent.
 */
public final class DaggerNewSaleDescComponent implements NewSaleDescComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<NewSaleDescPresenter> newSaleDescPresenterProvider;

  private MembersInjector<NewSaleDescFragment> newSaleDescFragmentMembersInjector;

  private DaggerNewSaleDescComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.alladorBusProvider = new Factory<AlladorBus>() {
      // The MainComponent is captured once at initialize time; each get asks it for the bus again.
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AlladorBus get() {    
        AlladorBus provided = mainComponent.alladorBus();
        // A null bus from MainComponent fails here with NullPointerException instead of reaching
        // the presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.newSaleDescPresenterProvider = NewSaleDescModule_NewSaleDescPresenterFactory.create(builder.newSaleDescModule, alladorBusProvider);
    // The no-op supertype injector means nothing is injected into the fragment's superclasses;
    // only its own presenter field is set.
    this.newSaleDescFragmentMembersInjector = NewSaleDescFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), newSaleDescPresenterProvider);
  }

  @Override
  public void inject(NewSaleDescFragment fragment) {  
    newSaleDescFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewSaleDescModule newSaleDescModule;
    private MainComponent mainComponent;
  
    private Builder() {  
    }
  
    /**
     * A missing module is replaced with a new NewSaleDescModule, but a missing MainComponent is an
     * error.
     */
    public NewSaleDescComponent build() {  
      if (newSaleDescModule == null) {
        this.newSaleDescModule = new NewSaleDescModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerNewSaleDescComponent(this);
    }
  
    /**
     * Both setters reject null immediately and return the builder for chaining.
     */
    public Builder newSaleDescModule(NewSaleDescModule newSaleDescModule) {  
      if (newSaleDescModule == null) {
        throw new NullPointerException("newSaleDescModule");
      }
      this.newSaleDescModule = newSaleDescModule;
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
