/*
 * Wires the "followed by" presenter into ProfileFollowedByFragment. initialize creates providers
 * for the bus and the profile provider that read from the parent MainComponent. It passes them,
 * with the module, to the presenter factory and hands that factory to the fragment's members
 * injector, which inject then runs. The Builder must receive a MainComponent before build; the
 * module is optional.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersFragment;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule_ProvideFollowedByPresenterFactory;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerProfileFollowedByComponent implements ProfileFollowedByComponent {
  private Provider<AlladorBus> alladorBusProvider;

  private Provider<ProfileProvider> profileProvider;

  /**
   * Combines the module with the two providers above. The fragment injector depends on it, so
   * initialize has to create it after them and before the injector.
   */
  private Provider<ProfileFollowersPresenter> provideFollowedByPresenterProvider;

  private MembersInjector<ProfileFollowedByFragment> profileFollowedByFragmentMembersInjector;

  private DaggerProfileFollowedByComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks MainComponent again rather than caching. A null from the parent component
    // becomes a NullPointerException here instead of surfacing later inside the presenter.
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          // Read once when the factory is created, so later changes to the builder do not reach
          // this component.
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

    this.provideFollowedByPresenterProvider =
        ProfileFollowersModule_ProvideFollowedByPresenterFactory.create(
            builder.profileFollowersModule, alladorBusProvider, profileProvider);

    this.profileFollowedByFragmentMembersInjector =
        ProfileFollowedByFragment_MembersInjector.create(
            MembersInjectors.<AbsProfileFollowersFragment>noOp(),
            provideFollowedByPresenterProvider);
  }

  @Override
  public void inject(ProfileFollowedByFragment profileFollowersFragment) {
    profileFollowedByFragmentMembersInjector.injectMembers(profileFollowersFragment);
  }

  public static final class Builder {
    private ProfileFollowersModule profileFollowersModule;

    private MainComponent mainComponent;

    private Builder() {}

    public ProfileFollowedByComponent build() {
      // A missing module is replaced by a default instance, so calling profileFollowersModule(...)
      // is optional. mainComponent has no default and must be set.
      if (profileFollowersModule == null) {
        this.profileFollowersModule = new ProfileFollowersModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerProfileFollowedByComponent(this);
    }

    /**
     * Null arguments fail at once in these setters rather than later in build.
     */
    public Builder profileFollowersModule(ProfileFollowersModule profileFollowersModule) {
      if (profileFollowersModule == null) {
        throw new NullPointerException("profileFollowersModule");
      }
      this.profileFollowersModule = profileFollowersModule;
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
