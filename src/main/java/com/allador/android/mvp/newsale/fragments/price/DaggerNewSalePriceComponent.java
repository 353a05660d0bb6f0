/*
 * Builds the price fragment's object graph by hand. The builder collects a MainComponent, which is
 * required, and a NewSalePriceModule, which is defaulted. initialize chains a bus provider into
 * the presenter factory and then into the fragment's members injector. Each inject call asks the
 * factory again, so every injected fragment gets a new presenter built around the bus from
 * MainComponent.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires the price fragment: AlladorBus comes from MainComponent and the presenter from
 * NewSalePriceModule.
 */
public final class DaggerNewSalePriceComponent implements NewSalePriceComponent {
  private Provider<AlladorBus> alladorBusProvider;
  private Provider<NewSalePricePresenter> pricePresenterProvider;
  private MembersInjector<NewSalePriceFragment> newSalePriceFragmentMembersInjector;

  private DaggerNewSalePriceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.alladorBusProvider = new Factory<AlladorBus>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AlladorBus get() {
        AlladorBus returnedValue = mainComponent.alladorBus();
        // alladorBus is not declared nullable on MainComponent, so a null result fails here at
        // lookup instead of later inside the presenter.
        if (returnedValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnedValue;
      }
    };

    this.pricePresenterProvider =
        NewSalePriceModule_PricePresenterFactory.create(
            builder.newSalePriceModule, alladorBusProvider);

    // The first argument injects superclass members; noOp injects nothing there, so only the
    // presenter field is filled, from the factory.
    this.newSalePriceFragmentMembersInjector =
        NewSalePriceFragment_MembersInjector.create(
            MembersInjectors.noOp(), pricePresenterProvider);
  }

  @Override
  public void inject(NewSalePriceFragment fragment) {
    newSalePriceFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewSalePriceModule newSalePriceModule;
    private MainComponent mainComponent;

    private Builder() {}

    public NewSalePriceComponent build() {
      // A missing module is replaced with a default instance, but a missing MainComponent has no
      // default, so build throws IllegalStateException.
      if (newSalePriceModule == null) {
        this.newSalePriceModule = new NewSalePriceModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerNewSalePriceComponent(this);
    }

    public Builder newSalePriceModule(NewSalePriceModule newSalePriceModule) {
      // Both setters reject null immediately, so an explicit null never reaches build and is never
      // quietly replaced by the default.
      if (newSalePriceModule == null) {
        throw new NullPointerException("newSalePriceModule");
      }
      this.newSalePriceModule = newSalePriceModule;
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
