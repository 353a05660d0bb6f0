/*
 * Wires a RecommendedPresenter into a RecommendedFragment. Builder requires a MainComponent and
 * falls back to a new RecommendedModule when none is given. initialize then chains the providers.
 * Two of them pull AlladorBus and SaleProvider from MainComponent, a third feeds both to
 * RecommendedModule to make the presenter, and a members injector assigns that presenter to the
 * fragment when inject is called.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerRecommendedComponent implements RecommendedComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private Provider<RecommendedPresenter> providePresenterProvider;

  private MembersInjector<RecommendedFragment> recommendedFragmentMembersInjector;

  private DaggerRecommendedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.alladorBusProvider = new Factory<AlladorBus>() {
      // The MainComponent is captured when the component is built, so later changes to the builder
      // do not reach it.
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AlladorBus get() {
        AlladorBus provided = mainComponent.alladorBus();
        // MainComponent's accessors are treated as non-null, so a null result fails at injection
        // time instead of passing null into the presenter.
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

    this.providePresenterProvider =
        RecommendedModule_ProvidePresenterFactory.create(builder.recommendedModule, alladorBusProvider, saleProvider);

    // The no-op injector stands for the fragment's supertypes, which receive no members from this
    // component.
    this.recommendedFragmentMembersInjector =
        RecommendedFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void inject(RecommendedFragment activity) {
    recommendedFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RecommendedModule recommendedModule;
    private MainComponent mainComponent;

    private Builder() {
    }

    public RecommendedComponent build() {
      // The module has a no-argument default but MainComponent has none, so build throws
      // IllegalStateException until mainComponent is supplied.
      if (recommendedModule == null) {
        this.recommendedModule = new RecommendedModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerRecommendedComponent(this);
    }

    public Builder recommendedModule(RecommendedModule recommendedModule) {
      if (recommendedModule == null) {
        throw new NullPointerException("recommendedModule");
      }
      this.recommendedModule = recommendedModule;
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
