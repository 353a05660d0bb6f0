/*
 * Builds the injector for EditProfileActivity. The Builder gathers a MainComponent and an
 * EditProfileModule, and initialize turns them into providers and member injectors in dependency
 * order. inject then runs the activity's injector. Each provider field must be assigned before any
 * injector or factory that takes it, because they are passed by reference at creation time.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.base.BaseAlladorActivity_MembersInjector;
import com.allador.android.mvp.core.MvpBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires injection for EditProfileActivity. The login manager, bus, common provider, profile
 * provider and login provider come from MainComponent, and the presenter comes from
 * EditProfileModule.
 */
public final class DaggerEditProfileComponent implements EditProfileComponent {
  /**
   * The login manager and bus providers are shared: both the base activity injector and the
   * presenter factory read them.
   */
  private Provider<AlladorLoginManager> loginManagerProvider;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<AlladorCommonProvider> commonProvider;

  private MembersInjector<BaseAlladorActivity> baseAlladorActivityMembersInjector;

  private MembersInjector<MvpBaseActivity> mvpBaseActivityMembersInjector;

  private Provider<ProfileProvider> profileProvider;

  private Provider<EditProfilePresenter> providePresenterProvider;

  private Provider<LoginProvider> loginProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already filled both builder fields. The assert
   * runs only with Java assertions enabled.
   */
  private DaggerEditProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Set mainComponent, optionally editProfileModule, then call build.
   */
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
          // The MainComponent is read from the builder when this factory is created, so later
          // changes to the builder do not reach it.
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

    // Needs baseAlladorActivityMembersInjector assigned above, since delegatingTo keeps the
    // reference it is given.
    this.mvpBaseActivityMembersInjector =
        MembersInjectors.<MvpBaseActivity>delegatingTo(baseAlladorActivityMembersInjector);

    // Must be assigned before the presenter factory below takes it. Moving it after would hand
    // that factory a null provider.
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

    // Each get() builds a new presenter from the current bus, login manager and profile provider.
    this.providePresenterProvider =
        EditProfileModule_ProvidePresenterFactory.create(
            builder.editProfileModule, alladorBusProvider, loginManagerProvider, profileProvider);

    // Used only by the activity's own injector below, not by the presenter.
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

    // Built last because it takes the base injector, the presenter provider and the login
    // provider, all assigned above.
    this.editProfileActivityMembersInjector =
        EditProfileActivity_MembersInjector.create(
            mvpBaseActivityMembersInjector, providePresenterProvider, loginProvider);
  }

  /**
   * Fills the base-class fields first, then presenter and loginProvider. Calling inject twice on
   * the same activity replaces its presenter with a new instance.
   */
  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    editProfileActivityMembersInjector.injectMembers(editProfileActivity);
  }

  /**
   * Each setter rejects null at once with a NullPointerException that names the argument, and
   * returns the builder for chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private MainComponent mainComponent;

    private EditProfileModule editProfileModule;

    private Builder() {}

    /**
     * A missing EditProfileModule defaults to a new instance. MainComponent is mandatory, and
     * build throws IllegalStateException without it.
     */
    public EditProfileComponent build() {
      // The module default is applied before the mainComponent check, so it is set even when build
      // then throws.
      if (editProfileModule == null) {
        this.editProfileModule = new EditProfileModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerEditProfileComponent(this);
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      if (editProfileModule == null) {
        throw new NullPointerException("editProfileModule");
      }
      this.editProfileModule = editProfileModule;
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
