/*
 * Builds the object graph that fills a SettingsActivity's injected fields. Builder collects a
 * MainComponent and a SettingsModule, and the private constructor runs initialize once. initialize
 * wraps four main-component accessors in providers, chains the activity-hierarchy injectors from
 * the base activity downward, and ends with the SettingsActivity injector. All wiring happens at
 * build time, and inject only runs the final injector.
 */
package com.allador.android.mvp.settings;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.mvp.core.lce.LceMvpActivity;
import com.allador.android.mvp.settings.adapter.SettingsItem;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private MembersInjector<LceMvpActivity<List<SettingsItem>>> lceMvpActivityMembersInjector;

  private Provider<AppReviewHelper> appInstallHelperProvider;

  private Provider<SettingsPresenter> presenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already required mainComponent and defaulted
   * settingsModule. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerSettingsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the main component again and caches nothing, so the instance's lifetime is
    // decided there. A null return becomes a NullPointerException during injection instead of a
    // null field.
    this.loginManagerProvider =
        new Factory<AlladorLoginManager>() {
          // Copied when the factory is created, so setting a different main component on the
          // builder afterwards does not affect this component.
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

    // Same pattern as the login-manager provider, backed by the bus accessor.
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

    // Same pattern again, backed by the main component's commonProvider().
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

    // Order matters: this injector and the ones below capture the provider fields assigned above.
    // Moving this earlier would hand them null providers. noOp() means BaseAlladorActivity has no
    // injected supertype members.
    this.baseAlladorActivityMembersInjector =
        BaseAlladorActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginManagerProvider,
            alladorBusProvider,
            commonProvider);

    // MvpBaseActivity and LceMvpActivity add no injected fields of their own. Each just delegates
    // up the chain to the BaseAlladorActivity injector.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    this.lceMvpActivityMembersInjector =
        MembersInjectors.<LceMvpActivity<List<SettingsItem>>>delegatingTo(
            mvpBaseActivityMembersInjector);

    // Used only by the presenter factory below; the activity injector chain above does not take
    // it.
    this.appInstallHelperProvider =
        new Factory<AppReviewHelper>() {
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

    // Unscoped, so every get() runs SettingsModule.presenter again and builds a new presenter
    // around a freshly fetched AppReviewHelper.
    this.presenterProvider =
        SettingsModule_PresenterFactory.create(
            builder.settingsModule, appInstallHelperProvider);

    // Combines the inherited injector chain with the presenter provider, so one injectMembers call
    // covers both the base-class fields and the presenter field.
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(lceMvpActivityMembersInjector, presenterProvider);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the component's two inputs. Each setter rejects null at once, so a bad argument fails
   * at the call site rather than at injection.
   */
  public static final class Builder {
    private SettingsModule settingsModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * settingsModule is optional and mainComponent is required. For example, builder().build()
     * throws IllegalStateException, while builder().mainComponent(m).build() succeeds with a new
     * default SettingsModule.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * Returns this for chaining, and a second call replaces the earlier module.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      if (settingsModule == null) {
        throw new NullPointerException("settingsModule");
      }
      this.settingsModule = settingsModule;
      return this;
    }

    /**
     * build only checks that this was set; null is already refused here.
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
