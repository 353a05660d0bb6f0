/*
 * Wires the activities feature together. Builder takes a required MainComponent and an optional
 * ActivitiesModule; initialize makes providers that fetch AlladorBus and ActivityProvider from
 * MainComponent, passes them with the module to the presenter factory, and gives that presenter
 * provider to the fragment's members injector. inject hands an ActivitiesFragment to that
 * injector, so build must succeed before any fragment can be injected.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ActivityProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivitiesComponent implements ActivitiesComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<ActivityProvider> activityProvider;

  private Provider<ActivitiesPresenter> activitiesPresenterProvider;

  private MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector;

  private DaggerActivitiesComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled; build never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each get() asks MainComponent again and turns a null answer into a NullPointerException
    // instead of handing null to the presenter.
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

    this.activityProvider =
        new Factory<ActivityProvider>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public ActivityProvider get() {  
        ActivityProvider provided = mainComponent.activityProvider();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Creates the presenter from the module using the bus and activity providers built just above,
    // so they must be assigned first.
    this.activitiesPresenterProvider =
        ActivitiesModule_ActivitiesPresenterFactory.create(
            builder.activitiesModule, alladorBusProvider, activityProvider);

    // The no-op injector means nothing is injected for the fragment's supertypes; only the
    // presenter provider is used.
    this.activitiesFragmentMembersInjector =
        ActivitiesFragment_MembersInjector.create(
            MembersInjectors.noOp(), activitiesPresenterProvider);

  }

  @Override
  public void inject(ActivitiesFragment fragment) {
    activitiesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActivitiesModule activitiesModule;

    private MainComponent mainComponent;

    private Builder() {  
    }

    /**
     * An unset module falls back to a new ActivitiesModule, while an unset MainComponent fails
     * with IllegalStateException, so builder().build() alone always throws.
     */
    public ActivitiesComponent build() {  
      if (activitiesModule == null) {
        this.activitiesModule = new ActivitiesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerActivitiesComponent(this);
    }

    /**
     * Null is rejected at once, so the default module in build applies only when this setter is
     * never called.
     */
    public Builder activitiesModule(ActivitiesModule activitiesModule) {  
      if (activitiesModule == null) {
        throw new NullPointerException("activitiesModule");
      }
      this.activitiesModule = activitiesModule;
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
