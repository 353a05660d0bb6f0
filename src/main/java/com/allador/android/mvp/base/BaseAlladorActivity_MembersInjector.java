/*
 * Dagger members injector for BaseAlladorActivity: injectMembers first runs the injector for
 * AppCompatActivity, then assigns the login manager, bus and common provider from their Providers
 * straight into the activity's package-private fields. Each call asks the Providers again, so what
 * an activity receives depends on how those bindings are scoped. Instances come from the static
 * create method, which forwards its arguments to the constructor.
 */
package com.allador.android.mvp.base;

import android.support.v7.app.AppCompatActivity;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAlladorActivity_MembersInjector implements MembersInjector<BaseAlladorActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<AlladorLoginManager> alladorLoginManagerProvider;
  private final Provider<AlladorBus> busProvider;
  private final Provider<AlladorCommonProvider> commonProvider;

  public BaseAlladorActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AlladorLoginManager> alladorLoginManagerProvider,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider) {
    // Checked only when assertions are enabled; otherwise a null Provider fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert alladorLoginManagerProvider != null;
    this.alladorLoginManagerProvider = alladorLoginManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
  }

  @Override
  public void injectMembers(BaseAlladorActivity instance) {
    // Explicit check gives a clear message instead of a failure inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields, matching
    // field-initialization order.
    supertypeInjector.injectMembers(instance);
    instance.alladorLoginManager = alladorLoginManagerProvider.get();
    instance.bus = busProvider.get();
    instance.commonProvider = commonProvider.get();
  }

  public static MembersInjector<BaseAlladorActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AlladorLoginManager> alladorLoginManagerProvider,
      Provider<AlladorBus> busProvider,
      Provider<AlladorCommonProvider> commonProvider) {
    return new BaseAlladorActivity_MembersInjector(
        supertypeInjector, alladorLoginManagerProvider, busProvider, commonProvider);
  }
}
