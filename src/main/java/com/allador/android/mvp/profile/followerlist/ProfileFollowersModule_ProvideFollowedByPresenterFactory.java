/*
 * Dagger factory for the "followedby" presenter. It keeps the module and the providers for the bus
 * and the ProfileProvider. Each get call asks both providers for a value and passes them to
 * provideFollowedByPresenter. Because that method constructs a new instance, every get returns a
 * fresh presenter.
 */
package com.allador.android.mvp.profile.followerlist;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFollowersModule_ProvideFollowedByPresenterFactory implements Factory<ProfileFollowersPresenter> {
  private final ProfileFollowersModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<ProfileProvider> profileProvider;

  /**
   * These asserts only check for nulls when the JVM runs with assertions enabled; otherwise null
   * arguments are stored as they are.
   */
  public ProfileFollowersModule_ProvideFollowedByPresenterFactory(ProfileFollowersModule module, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override 
  public ProfileFollowersPresenter get() {  
    ProfileFollowersPresenter provided = module.provideFollowedByPresenter(busProvider.get(), profileProvider.get());
    // A null from the module method becomes a NullPointerException, since the binding is not
    // marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ProfileFollowersPresenter> create(ProfileFollowersModule module, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider) {  
    return new ProfileFollowersModule_ProvideFollowedByPresenterFactory(module, busProvider, profileProvider);
  }
}
