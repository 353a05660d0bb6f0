/*
 * Builds the graph that gives FavSalesFragment its presenter. A Builder collects a required
 * MainComponent and a FavSalesModule, creating a default module if none is set. initialize wraps
 * the MainComponent's bus and sale provider in factories, passes them to the module's presenter
 * factory, and hands that factory to the fragment's members injector. inject runs that injector,
 * and the presenter comes from the module, which returns a new FavSalesPresenterImpl on each call.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerFavSalesComponent implements FavSalesComponent {
  // Asks the parent MainComponent for the bus on every get and does not cache it.
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private Provider<FavSalesPresenter> providePresenterProvider;

  private MembersInjector<FavSalesFragment> favSalesFragmentMembersInjector;

  private DaggerFavSalesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each factory captures the builder's MainComponent when initialize runs and rejects a null
    // result. A parent that returns null fails here with NullPointerException instead of passing
    // null into the presenter.
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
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

    this.saleProvider =
        new Factory<SaleProvider>() {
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

    // The bus and sale provider factories must already exist at this point, because the presenter
    // factory keeps references to them.
    this.providePresenterProvider =
        FavSalesModule_ProvidePresenterFactory.create(
            builder.favSalesModule, alladorBusProvider, saleProvider);

    // The no-op injector covers the fragment's supertypes. Only the presenter field is filled,
    // from providePresenterProvider.
    this.favSalesFragmentMembersInjector =
        FavSalesFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(FavSalesFragment favSalesFragment) {
    favSalesFragmentMembersInjector.injectMembers(favSalesFragment);
  }

  public static final class Builder {
    private FavSalesModule favSalesModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default one. A missing MainComponent is an error, because
     * the bus and sale provider come only from it.
     */
    public FavSalesComponent build() {
      if (favSalesModule == null) {
        this.favSalesModule = new FavSalesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerFavSalesComponent(this);
    }

    /**
     * Null is rejected at once, so build never sees a module that was explicitly set to null.
     */
    public Builder favSalesModule(FavSalesModule favSalesModule) {
      if (favSalesModule == null) {
        throw new NullPointerException("favSalesModule");
      }
      this.favSalesModule = favSalesModule;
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
