/*
 * Builds the injection graph for ProfileActivity from a MainComponent and a ProfileModule. Builder
 * collects both, and build() checks them and hands itself to the private constructor. The
 * constructor runs initialize(), which wires everything once, in dependency order. The
 * MainComponent-backed factories come first, then the base-activity injector that uses them, then
 * the presenter factory, and last the ProfileActivity injector that joins the two. inject() runs
 * only that last injector, so the base-class fields are filled before the presenter.
 */
package com.allador.android.mvp.profile;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires injection for ProfileActivity. The login manager, bus, common, profile and sale providers
 * come from MainComponent, and the presenter comes from ProfileModule.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Each field is written once in initialize, before any later step reads it; inject reads only
   * profileActivityMembersInjector.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<ProfileProvider> profileProvider;

  private Provider<SaleProvider> saleProvider;

  /**
   * This name is kept as declared. The field depends on alladorBusProvider, profileProvider and
   * saleProvider, so it must be assigned after all three.
   */
  private Provider<ProfilePresenter> proviProfilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  /**
   * Instances come only from Builder.build, which has already rejected a missing mainComponent;
   * the assert repeats a null check only when assertions are on.
   */
  private DaggerProfileComponent(Builder builder) {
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
          // The field copies builder.mainComponent when the factory is created, so later get()
          // calls never read the builder again.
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

    // ProfileActivity_MembersInjector takes an injector typed for MvpBaseActivity, so this exposes
    // the BaseAlladorActivity injector under that type without adding any step.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    // The profile and sale factories are created here, after the base injector, because only the
    // presenter factory below uses them.
    this.profileProvider =
        new Factory<ProfileProvider>() {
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

    // Each get() builds a new presenter from the current bus, profile and sale providers.
    this.proviProfilePresenterProvider =
        ProfileModule_ProviProfilePresenterFactory.create(
            builder.profileModule, alladorBusProvider, profileProvider, saleProvider);

    // Combines the inherited-field injector with the presenter provider for ProfileActivity.
    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, proviProfilePresenterProvider);
  }

  /**
   * One call fills the login manager, bus and common provider first, then the presenter. A second
   * call on the same activity replaces its presenter with a newly built one.
   */
  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  /**
   * Collects the two inputs. Each setter returns the builder for chaining, and calling it again
   * replaces the earlier value.
   */
  public static final class Builder {
    private MainComponent mainComponent;

    private ProfileModule profileModule;

    private Builder() {}

    /**
     * A missing ProfileModule defaults to a new instance. MainComponent is mandatory, and build
     * throws IllegalStateException without it.
     */
    public ProfileComponent build() {
      // For example, builder().mainComponent(c).build() takes this branch and uses a fresh
      // ProfileModule. builder().build() also gets here but then throws at the next check.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /**
     * Passing null throws at once instead of falling back to the default module.
     */
    public Builder profileModule(ProfileModule profileModule) {
      if (profileModule == null) {
        throw new NullPointerException("profileModule");
      }
      this.profileModule = profileModule;
      return this;
    }

    /**
     * A null argument is rejected here at once; never calling this method is caught later, in
     * build.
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
