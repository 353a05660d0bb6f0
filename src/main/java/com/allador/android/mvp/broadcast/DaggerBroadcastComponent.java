/*
 * Builds the injection graph for the broadcast screen once per component and applies it in inject.
 * initialize wraps each MainComponent accessor in a provider and layers the BaseAlladorActivity
 * injector under the MvpBaseActivity one. It also feeds the bus and common provider into the
 * presenter factory, and the BroadcastActivity injector is built from the supertype chain and that
 * presenter provider. Builder.build checks that mainComponent was given and fills in a default
 * module before the constructor runs initialize, which reads both from the builder.
 */
package com.allador.android.mvp.broadcast;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires injection for BroadcastActivity. The login manager, bus and common provider come from
 * MainComponent, and the presenter comes from BroadcastModule.
 */
public final class DaggerBroadcastComponent implements BroadcastComponent {
  /**
   * Set once in initialize. Each later field is built from the ones above it, so initialize
   * assigns them in this declaration order.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<BroadcastPresenter> providePresenterProvider;

  private MembersInjector<BroadcastActivity> broadcastActivityMembersInjector;

  private DaggerBroadcastComponent(Builder builder) {
    // The builder only reaches this point through Builder.build, which has already checked
    // mainComponent.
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
          // Read once when the factory is created; each get() then calls the accessor again.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {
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

    // Injecting an MvpBaseActivity reference just runs the base injector on it.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    // Each get() builds a new presenter from the current bus and common provider.
    this.providePresenterProvider =
        BroadcastModule_ProvidePresenterFactory.create(
            builder.broadcastModule, alladorBusProvider, commonProvider);

    // Built last, because it needs both the supertype injector and the presenter provider set
    // above.
    this.broadcastActivityMembersInjector =
        BroadcastActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providePresenterProvider);
  }

  @Override
  public void inject(BroadcastActivity broadcastActivity) {
    // Every call goes through the same injector chain built once in initialize.
    broadcastActivityMembersInjector.injectMembers(broadcastActivity);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private BroadcastModule broadcastModule;

    private Builder() {}

    /**
     * A missing BroadcastModule defaults to a new instance. MainComponent is mandatory, and build
     * throws IllegalStateException without it.
     */
    public BroadcastComponent build() {
      if (broadcastModule == null) {
        // BroadcastModule has a no-arg constructor, so callers need not pass one in.
        this.broadcastModule = new BroadcastModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerBroadcastComponent(this);
    }

    public Builder broadcastModule(BroadcastModule broadcastModule) {
      // Null is refused here with NullPointerException, while leaving the module unset is fine
      // because build supplies one.
      if (broadcastModule == null) {
        throw new NullPointerException("broadcastModule");
      }
      this.broadcastModule = broadcastModule;
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejecting null here reports the mistake at the call site; build repeats the check for a
      // builder on which this was never called.
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
