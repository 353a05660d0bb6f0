/*
 * Dagger factory that makes an activities presenter on each get call, pulling a bus and an
 * activity provider from their providers and passing them to the module's provider method. The
 * constructor asserts that all three inputs are non-null, which is only checked when assertions
 * are enabled.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesModule_ActivitiesPresenterFactory implements Factory<ActivitiesPresenter> {
  private final ActivitiesModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<ActivityProvider> activityProvider;

  public ActivitiesModule_ActivitiesPresenterFactory(ActivitiesModule module, Provider<AlladorBus> busProvider, Provider<ActivityProvider> activityProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivitiesPresenter get() {  
    ActivitiesPresenter provided = module.activitiesPresenter(busProvider.get(), activityProvider.get());
    // The provider method is not nullable, so a null result fails here at once instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivitiesPresenter> create(ActivitiesModule module, Provider<AlladorBus> busProvider, Provider<ActivityProvider> activityProvider) {  
    return new ActivitiesModule_ActivitiesPresenterFactory(module, busProvider, activityProvider);
  }
}
