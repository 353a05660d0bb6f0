/*
 * Supplies MySaleDetailsFragment with its MySaleDetailsPresenter. The Builder collects a
 * MainComponent, which is required, and a MySaleDetailsModule, which is created if not set, and
 * then hands itself to the constructor. initialize wraps four MainComponent accessors as providers
 * and passes them with the module to the presenter factory. That factory is then given to the
 * fragment's members injector, which injectFragment runs.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMySaleDetailsComponent implements MySaleDetailsComponent {

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<SaleProvider> saleProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<AppReviewHelper> appInstallHelperProvider;

  private Provider<MySaleDetailsPresenter> providePresenterProvider;

  private MembersInjector<MySaleDetailsFragment> mySaleDetailsFragmentMembersInjector;

  private DaggerMySaleDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the four MainComponent providers must exist before the presenter factory is
   * created, because they are passed to it as arguments.
   */
  private void initialize(final Builder builder) {

    this.alladorBusProvider = new Factory<AlladorBus>() {
      // The reference is captured when the factory is built, so this provider keeps using the
      // MainComponent the builder held during initialize.
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AlladorBus get() {
        AlladorBus provided = mainComponent.alladorBus();
        // MainComponent's accessor is not declared @Nullable. A null result therefore fails here,
        // when get is called, instead of reaching the presenter.
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Wraps MainComponent.appInstallHelper(), which is typed as AppReviewHelper, under the field
    // name appInstallHelperProvider.
    this.appInstallHelperProvider = new Factory<AppReviewHelper>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public AppReviewHelper get() {
        AppReviewHelper provided = mainComponent.appInstallHelper();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Providers are passed instead of values, so initialize never calls any MainComponent accessor
    // itself.
    this.providePresenterProvider =
        MySaleDetailsModule_ProvidePresenterFactory.create(
            builder.mySaleDetailsModule,
            alladorBusProvider,
            saleProvider,
            profileProvider,
            appInstallHelperProvider);

    // MembersInjectors.noOp() covers the fragment's supertype members, so the only dependency
    // wired here is the presenter provider.
    this.mySaleDetailsFragmentMembersInjector =
        MySaleDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider);
  }

  @Override
  public void injectFragment(MySaleDetailsFragment fragment) {
    // Delegates to the injector built in initialize. The fragment must be passed here before its
    // presenter field is used.
    mySaleDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MySaleDetailsModule mySaleDetailsModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced with a default one. A missing mainComponent raises
     * IllegalStateException. Both setters reject null, so this check only fires when mainComponent
     * was never set. Each call returns a new component.
     */
    public MySaleDetailsComponent build() {
      if (mySaleDetailsModule == null) {
        this.mySaleDetailsModule = new MySaleDetailsModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerMySaleDetailsComponent(this);
    }

    public Builder mySaleDetailsModule(MySaleDetailsModule mySaleDetailsModule) {
      if (mySaleDetailsModule == null) {
        throw new NullPointerException("mySaleDetailsModule");
      }
      this.mySaleDetailsModule = mySaleDetailsModule;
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
