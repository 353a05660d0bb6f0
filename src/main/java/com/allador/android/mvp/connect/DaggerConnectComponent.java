/*
 * Assembles the connect screen's injection graph once, in initialize, and applies it in inject.
 * Four MainComponent accessors become providers. Three of them feed the BaseAlladorActivity
 * injector, which MvpBaseActivity's injector wraps, and the bus plus the login provider feed the
 * presenter factory. The ConnectActivity injector is built from that supertype chain and the
 * presenter factory. The builder must receive a MainComponent, while a ConnectModule is created if
 * none was given.
 */
package com.allador.android.mvp.connect;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires injection for ConnectActivity. The login manager, bus, common provider and login provider
 * come from MainComponent, and the presenter comes from ConnectModule.
 */
public final class DaggerConnectComponent implements ConnectComponent {
  /**
   * Assigned once in initialize, in this declaration order, because each later field is built from
   * earlier ones.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  /**
   * Used only by the presenter factory, not by the base activity injector.
   */
  private Provider<LoginProvider> loginProvider;

  private Provider<ConnectPresenter> providePresenterProvider;

  private MembersInjector<ConnectActivity> connectActivityMembersInjector;

  private DaggerConnectComponent(Builder builder) {
    // Only Builder.build calls this constructor, and it has already checked mainComponent.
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
          // Read from the builder when the factory is created; each get() then calls the accessor
          // again.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorLoginManager get() {
            AlladorLoginManager provided = mainComponent.loginManager();
            // For example, if MainComponent.loginManager() returns null, injection stops here with
            // NullPointerException instead of leaving the field null.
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

    // An MvpBaseActivity is injected just by running the base injector on it.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    // Built after the base injectors because only the presenter needs it; it must exist before the
    // presenter factory below.
    this.loginProvider =
        new Factory<LoginProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public LoginProvider get() {
            LoginProvider provided = mainComponent.loginProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Each get() builds a new presenter from the current bus and login provider.
    this.providePresenterProvider =
        ConnectModule_ProvidePresenterFactory.create(
            builder.connectModule, alladorBusProvider, loginProvider);

    // Built last, from the supertype injector and the presenter provider.
    this.connectActivityMembersInjector =
        ConnectActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providePresenterProvider);
  }

  @Override
  public void inject(ConnectActivity connectActivity) {
    // ConnectActivity calls this from injectDependencies with a new component each time, so
    // nothing here is shared between activities.
    connectActivityMembersInjector.injectMembers(connectActivity);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private ConnectModule connectModule;

    private Builder() {}

    /**
     * A missing ConnectModule defaults to a new instance. MainComponent is mandatory, and build
     * throws IllegalStateException without it.
     */
    public ConnectComponent build() {
      if (connectModule == null) {
        // The module has a no-arg constructor, so this default needs no input.
        this.connectModule = new ConnectModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerConnectComponent(this);
    }

    public Builder connectModule(ConnectModule connectModule) {
      // Null is refused here, whereas simply not calling this lets build fall back to a default
      // module.
      if (connectModule == null) {
        throw new NullPointerException("connectModule");
      }
      this.connectModule = connectModule;
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Fails at the call site; build checks again for a builder on which this was never called.
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
