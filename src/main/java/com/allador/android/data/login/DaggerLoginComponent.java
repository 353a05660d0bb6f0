/*
 * Wires the login component. The Builder collects a MainComponent, which is required, and a
 * LoginModule, and build() hands itself to the private constructor, where initialize creates every
 * provider once. inject then passes the application to a members injector that reads a
 * LoginHandler, the bus and the login manager from those providers. No provider keeps what it
 * returned, so each get() on the handler provider builds a new LoginHandler, which registers
 * itself on the bus.
 */
package com.allador.android.data.login;

import com.allador.android.AlladorApplication;
import com.allador.android.AlladorApplication_MembersInjector;
import com.allador.android.FlavorApplication;
import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Injects AlladorApplication: the bus, login provider and login manager are taken from
 * MainComponent, and the login handler is built by LoginModule from the first two.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<LoginProvider> loginProvider;

  /**
   * Wraps alladorBusProvider and loginProvider, so initialize must assign those two first; if it
   * were built earlier, the factory would hold nulls.
   */
  private Provider<LoginHandler> provideLoginHandlerProvider;

  private Provider<AlladorLoginManager> loginManagerProvider;

  /**
   * Built last in initialize because it takes three of the other providers; inject uses nothing
   * else.
   */
  private MembersInjector<AlladorApplication> alladorApplicationMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // Checked only when assertions are enabled; build() never passes null here.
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
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          // Copied from the builder when the factory is created, so setting another MainComponent
          // on the Builder later doesn't reach this factory.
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

    this.provideLoginHandlerProvider =
        LoginModule_ProvideLoginHandlerFactory.create(
            builder.loginModule, alladorBusProvider, loginProvider);

    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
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

    // FlavorApplication declares no injected fields, so nothing is injected above
    // AlladorApplication.
    this.alladorApplicationMembersInjector =
        AlladorApplication_MembersInjector.create(
            MembersInjectors.<FlavorApplication>noOp(),
            provideLoginHandlerProvider,
            alladorBusProvider,
            loginManagerProvider);
  }

  @Override
  public void inject(AlladorApplication application) {
    // Every call goes back to the providers, and none of them keeps what it returned before.
    alladorApplicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private MainComponent mainComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * A missing LoginModule defaults to a new instance. MainComponent is mandatory, and build
     * throws IllegalStateException without it.
     */
    public LoginComponent build() {
      // The default is filled in before the MainComponent check, so a build that fails on
      // mainComponent still leaves a LoginModule set on this Builder.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // An explicit null is refused at once, unlike never calling this, which build() answers with
      // a default module.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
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
