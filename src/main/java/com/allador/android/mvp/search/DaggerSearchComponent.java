/*
 * Wires SearchActivity's dependencies. Each shared service is pulled from a MainComponent, the
 * search presenter comes from SearchModule, and inject fills the activity's fields. Builder.build
 * supplies a default SearchModule and requires a MainComponent, and the constructor then runs
 * initialize once to create every provider and injector. The activity injector is chained through
 * the MvpBaseActivity and BaseAlladorActivity injectors, so a single inject call also supplies the
 * login manager, bus and common provider to the base activity injector, along with the presenter.
 */
package com.allador.android.mvp.search;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * The providers backed by MainComponent call it on each get(), so any sharing of instances is
   * decided by MainComponent.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<SaleProvider> saleProvider;

  private Provider<SavedSearchProvider> savedSearchProvider;

  private Provider<PermissionProvider> permissionProvider;

  private Provider<SearchPresenter> providePresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    // build always sets searchModule and rejects a missing mainComponent, so initialize can read
    // both.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider or injector is created before the ones that take it as an
   * argument, for example alladorBusProvider before the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // Captured from the builder at this point, so later changes to the builder do not affect
          // this component.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {

            AlladorLoginManager provided = mainComponent.loginManager();
            // A null from MainComponent becomes an immediate NullPointerException at injection
            // time rather than a null field.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorBus get() {

            AlladorBus provided = mainComponent.alladorBus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.commonProvider =
        new Factory<AlladorCommonProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorCommonProvider get() {

            AlladorCommonProvider provided = mainComponent.commonProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // noOp because nothing above BaseAlladorActivity is injected here. The raw cast only
    // satisfies the generic type.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    // MvpBaseActivity reuses the base injector, so it injects only the BaseAlladorActivity
    // members.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.delegatingTo(baseAlladorActivityMembersInjector);

    this.saleProvider =
        new Factory<SaleProvider>() {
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

    this.savedSearchProvider =
        new Factory<SavedSearchProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public SavedSearchProvider get() {

            SavedSearchProvider provided = mainComponent.savedSearchProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.permissionProvider =
        new Factory<PermissionProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public PermissionProvider get() {

            PermissionProvider provided = mainComponent.permissionProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The presenter factory receives the bus, sale, saved-search, common and permission providers,
    // together with the module passed to the builder or the default one.
    this.providePresenterProvider =
        SearchModule_ProvidePresenterFactory.create(
            builder.searchModule,
            alladorBusProvider,
            saleProvider,
            savedSearchProvider,
            commonProvider,
            permissionProvider);

    // Takes the MvpBaseActivity injector for inherited members and the presenter provider for
    // SearchActivity's own field.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providePresenterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * searchModule is optional and defaults to a new SearchModule. mainComponent has no default,
     * so build throws IllegalStateException if it was never set.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Null is rejected here rather than falling back to the default that build would create.
     */
    public Builder searchModule(SearchModule searchModule) {
      if (searchModule == null) {
        throw new NullPointerException("searchModule");
      }
      this.searchModule = searchModule;
      return this;
    }

    /**
     * Rejects null at once, while build separately rejects a value that was never set.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
