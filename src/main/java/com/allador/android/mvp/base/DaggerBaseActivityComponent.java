/*
 * Builds a component from a MainComponent with builder().mainComponent(...).build(), then sets an
 * activity's fields with inject. initialize wraps three MainComponent methods in providers. It
 * hands them to BaseAlladorActivity_MembersInjector, and inject runs that injector on the given
 * activity. Nothing is stored between calls, so each inject takes whatever instances MainComponent
 * returns at that moment.
 */
package com.allador.android.mvp.base;

import android.support.v7.app.AppCompatActivity;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Fills the login manager, bus and common provider of a BaseAlladorActivity from a MainComponent.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * Set once in initialize, then passed to the members injector.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  /**
   * Sets the login manager, bus and common provider fields, in that order of arguments.
   */
  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private DaggerBaseActivityComponent(Builder builder) {
    // Only checked when Java assertions are enabled; build has already ensured the builder carries
    // a MainComponent.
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
          // Each factory copies the MainComponent when initialize runs, so calling mainComponent
          // on the Builder again after build does not change this component.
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

    // The no-op injector for AppCompatActivity means nothing is injected into fields declared
    // above BaseAlladorActivity.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.<AppCompatActivity>noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);
  }

  @Override
  public void inject(BaseAlladorActivity injectee) {
    // Each call asks the three providers again and overwrites the activity's fields.
    baseAlladorActivityMembersInjector.injectMembers(injectee);
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private Builder() {}

    /**
     * MainComponent is mandatory, and build throws IllegalStateException without it.
     */
    public BaseActivityComponent build() {
      // The setter may never have been called, so build checks again instead of relying on it.
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerBaseActivityComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once, so the error points at this call instead of surfacing later in
      // build.
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
