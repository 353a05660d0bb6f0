/*
 * Builds the injection graph for BrowseSalesActivity once, in the constructor, and reuses it on
 * each inject call. initialize wraps the login manager, bus, common provider and permission
 * provider of MainComponent in providers, stacks members injectors from BaseAlladorActivity
 * through MvpBaseActivity and AbsLauncherActivity, and ends with the activity's own injector that
 * also takes the presenter factory. The Builder must be given a MainComponent before build, or
 * build throws.
 */
package com.allador.android.mvp.home;

import com.allador.android.AbsLauncherActivity;
import com.allador.android.BrowseSalesActivity;
import com.allador.android.BrowseSalesActivity_MembersInjector;
import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires BrowseSalesActivity. The presenter comes from HomeModule and every other dependency from
 * the parent MainComponent.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * All these fields are assigned only in initialize, and each is built from fields assigned
   * before it, so the order of steps there must be kept.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private MembersInjector<AbsLauncherActivity> absLauncherActivityMembersInjector;

  private Provider<PermissionProvider> permissionProvider;

  private Provider<HomePresenter> providePresenterProvider;

  private MembersInjector<BrowseSalesActivity> browseSalesActivityMembersInjector;

  /**
   * build has already rejected a missing mainComponent; this assert runs only when assertions are
   * enabled.
   */
  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each Factory asks MainComponent again on every get() and keeps nothing. A null result
    // throws instead of being injected.
    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // Copied from the builder when the factory is created, so later changes to the builder
          // do not reach this provider.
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

    // noOp because nothing above BaseAlladorActivity is injected.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    // MvpBaseActivity and AbsLauncherActivity add no injected fields of their own; each
    // delegates up the chain to the BaseAlladorActivity injector.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    this.absLauncherActivityMembersInjector =
        MembersInjectors.<AbsLauncherActivity>delegatingTo(mvpBaseActivityMembersInjector);

    // Only the presenter factory uses this provider, which is why it is created just before it.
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

    // Not cached: every get() goes through HomeModule.providePresenter.
    this.providePresenterProvider =
        HomeModule_ProvidePresenterFactory.create(
            builder.homeModule, alladorBusProvider, commonProvider, permissionProvider);

    // Receives the AbsLauncherActivity injector as its supertype injector and the presenter
    // factory for the activity's own field.
    this.browseSalesActivityMembersInjector =
        BrowseSalesActivity_MembersInjector.create(
            absLauncherActivityMembersInjector, providePresenterProvider);
  }

  @Override
  public void inject(BrowseSalesActivity activity) {
    // All wiring was done in the constructor; each call only runs the prepared injector on the
    // given activity.
    browseSalesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private MainComponent mainComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * homeModule falls back to a new default instance. mainComponent has no default and must be
     * set before build.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Null is rejected at once, so a null module cannot reach build and be quietly replaced by the
     * default there.
     */
    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }

    /**
     * Null is refused here too, so build fails on mainComponent only when this setter was never
     * called.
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
