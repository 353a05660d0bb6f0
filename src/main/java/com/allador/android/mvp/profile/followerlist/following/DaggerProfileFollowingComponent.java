/*
 * Builds the object graph that gives a ProfileFollowingFragment its following presenter. The
 * Builder requires a MainComponent and creates a ProfileFollowersModule when none was set.
 * initialize then wires the providers in dependency order. The bus and ProfileProvider are read
 * from MainComponent and, together with the module, are fed into the presenter factory. That
 * factory in turn feeds the fragment's members injector. inject() hands the fragment to that
 * injector, which fills its presenter field.
 */
package com.allador.android.mvp.profile.followerlist.following;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersModule_ProvideFollowingPresenterFactory;
import com.allador.android.mvp.profile.followerlist.ProfileFollowersPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerProfileFollowingComponent implements ProfileFollowingComponent {
  private MembersInjector<ProfileFollowingFragment> profileFollowingFragmentMembersInjector;

  private Provider<AlladorBus> alladorBusProvider;

  private Provider<ProfileProvider> profileProvider;

  private Provider<ProfileFollowersPresenter> provideFollowingPresenterProvider;

  private DaggerProfileFollowingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies builder.mainComponent into a field once. Each get() then calls alladorBus() again,
    // and this factory caches nothing.
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorBus get() {
            AlladorBus provided = mainComponent.alladorBus();
            // A null from the parent component is rejected here rather than passed on to the
            // presenter.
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

    // Must come after the two assignments above, because the factory receives the provider fields
    // as they are now. Built earlier, it would be handed null providers.
    this.provideFollowingPresenterProvider =
        ProfileFollowersModule_ProvideFollowingPresenterFactory.create(
            builder.profileFollowersModule, alladorBusProvider, profileProvider);

    // Needs provideFollowingPresenterProvider to be assigned already, so this step has to be last.
    this.profileFollowingFragmentMembersInjector =
        ProfileFollowingFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideFollowingPresenterProvider);
  }

  @Override
  public void inject(ProfileFollowingFragment profileFollowersFragment) {
    profileFollowingFragmentMembersInjector.injectMembers(profileFollowersFragment);
  }

  public static final class Builder {
    private ProfileFollowersModule profileFollowersModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * The module is optional and the parent is not. For example,
     * builder().mainComponent(m).build() uses a new ProfileFollowersModule, while
     * builder().build() throws IllegalStateException.
     */
    public ProfileFollowingComponent build() {
      if (profileFollowersModule == null) {
        this.profileFollowersModule = new ProfileFollowersModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerProfileFollowingComponent(this);
    }

    /**
     * Refusing null here keeps a null field meaning "not set", which build() relies on to decide
     * whether to create a default module.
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
