/*
 * Builds the dependency graph for the latest-sales screen and injects it into LatestSalesFragment.
 * The bus and sale provider come from a required MainComponent, and the presenter comes from
 * LatestSalesModule. Builder collects these two inputs and build checks them. The constructor then
 * wires providers in dependency order: the two MainComponent-backed factories first, then the
 * presenter factory that uses them, then the fragment injector that uses the presenter factory. No
 * provider caches anything, so each get reaches back to MainComponent or the module.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLatestSalesComponent implements LatestSalesComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private Provider<LatestSalesPresenter> providePresenterProvider;

  private MembersInjector<LatestSalesFragment> latestSalesFragmentMembersInjector;

  private DaggerLatestSalesComponent(Builder builder) {
    // This assert only runs when the JVM has assertions enabled; the private constructor is
    // reached only through build, which never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks MainComponent at call time and throws NullPointerException on a null result
    // instead of handing null to the presenter factory.
    this.alladorBusProvider = new Factory<AlladorBus>() {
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

    // This must run after the two factories above, because their field values are read here;
    // reordering would pass null providers.
    this.providePresenterProvider =
        LatestSalesModule_ProvidePresenterFactory.create(
            builder.latestSalesModule, alladorBusProvider, saleProvider);

    this.latestSalesFragmentMembersInjector =
        LatestSalesFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(LatestSalesFragment latestSalesFragment) {
    latestSalesFragmentMembersInjector.injectMembers(latestSalesFragment);
  }

  public static final class Builder {
    private LatestSalesModule latestSalesModule;
    private MainComponent mainComponent;

    private Builder() {}

    public LatestSalesComponent build() {
      // The module is optional and defaults to a fresh LatestSalesModule, while mainComponent has
      // no default and must be set.
      if (latestSalesModule == null) {
        this.latestSalesModule = new LatestSalesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerLatestSalesComponent(this);
    }

    /**
     * The setters reject null at once, so build's null check only catches a mainComponent that was
     * never set.
     */
    public Builder latestSalesModule(LatestSalesModule latestSalesModule) {
      if (latestSalesModule == null) {
        throw new NullPointerException("latestSalesModule");
      }
      this.latestSalesModule = latestSalesModule;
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
