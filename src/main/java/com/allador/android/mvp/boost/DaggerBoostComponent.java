/*
 * Builds the object graph that BoostActivity needs. Builder collects a required MainComponent and
 * an optional BoostModule, and the private constructor runs initialize once. initialize creates a
 * provider for each dependency MainComponent exposes, chains the members injectors from
 * BaseAlladorActivity through MvpBaseActivity to BoostActivity, and wires the presenter factory
 * over those same providers. inject then runs the BoostActivity injector, which fills the
 * base-class fields first and the presenter last. The presenter factory asks MainComponent again
 * on every injection, so each injected activity receives a newly built presenter.
 */
package com.allador.android.mvp.boost;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.data.providers.BoostProvider;
import com.allador.android.db.DatabaseManager;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires injection for BoostActivity. The login manager, bus, common provider, boost provider and
 * database manager come from MainComponent, and the presenter comes from BoostModule.
 */
public final class DaggerBoostComponent implements BoostComponent {
  /**
   * All of these fields are assigned only in initialize, which the constructor runs, so each is
   * set before inject can be called.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<BoostProvider> boostProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<BoostPresenter> providePresenterProvider;

  private MembersInjector<BoostActivity> boostActivityMembersInjector;

  private DaggerBoostComponent(Builder builder) {
    // This only checks when assertions are enabled. The builder is always non-null when build()
    // calls the constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * These factories ask MainComponent on every get() and cache nothing. A null result throws
   * NullPointerException instead of being injected.
   */
  private void initialize(final Builder builder) {
    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // The field initializer reads builder.mainComponent once, when this factory is created.
          // Later changes to the builder do not reach this component.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {
            // Every get() calls MainComponent again, so MainComponent's own scoping decides
            // whether the same login manager comes back each time.
            AlladorLoginManager provided = mainComponent.loginManager();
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

    // Fills the fields declared by BaseAlladorActivity. MvpBaseActivity adds none of its own and
    // delegates to this injector.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    // delegatingTo stores the injector object passed in, so this line must follow the assignment
    // of baseAlladorActivityMembersInjector, or it would capture null.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    this.boostProvider =
        new Factory<BoostProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public BoostProvider get() {
            BoostProvider provided = mainComponent.boostProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public DatabaseManager get() {
            DatabaseManager provided = mainComponent.databaseManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This must come after the bus, boost, database and login providers are assigned, because
    // create stores their current references. The argument order follows the factory's
    // constructor.
    this.providePresenterProvider =
        BoostModule_ProvidePresenterFactory.create(
            builder.boostModule, alladorBusProvider, boostProvider, databaseManagerProvider,
            loginManagerProvider);

    // This depends on the two injectors and the presenter factory built above. The result is the
    // whole chain that inject runs.
    this.boostActivityMembersInjector =
        BoostActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providePresenterProvider);
  }

  @Override
  public void inject(BoostActivity boostActivity) {
    // A null activity makes the injector throw NullPointerException before any field is touched.
    boostActivityMembersInjector.injectMembers(boostActivity);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private BoostModule boostModule;

    private Builder() {}

    /**
     * A missing BoostModule defaults to a new instance. MainComponent is mandatory, and build
     * throws IllegalStateException without it.
     */
    public BoostComponent build() {
      // The default is applied only when the setter was never called. Because the setter rejects
      // null, an explicitly given module is always kept.
      if (boostModule == null) {
        this.boostModule = new BoostModule();
      }
      // A missing MainComponent is caught here, at build time, rather than when a factory first
      // calls it during injection.
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerBoostComponent(this);
    }

    public Builder boostModule(BoostModule boostModule) {
      if (boostModule == null) {
        throw new NullPointerException("boostModule");
      }
      this.boostModule = boostModule;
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
