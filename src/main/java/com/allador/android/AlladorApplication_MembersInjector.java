/*
 * Holds one provider for each injected member and, on every injectMembers call, asks each provider
 * for a value and writes it into the target. The static create method is the same as calling the
 * constructor.
 */
package com.allador.android;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.LoginHandler;
import com.allador.android.data.login.AlladorLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of AlladorApplication from the given providers. The
 * FlavorApplication members are filled first.
 */
public final class AlladorApplication_MembersInjector implements MembersInjector<AlladorApplication> {
  private final MembersInjector<FlavorApplication> supertypeInjector;
  private final Provider<LoginHandler> loginHandlerProvider;
  private final Provider<AlladorBus> busProvider;
  private final Provider<AlladorLoginManager> alladorLoginManagerProvider;

  public AlladorApplication_MembersInjector(
      MembersInjector<FlavorApplication> supertypeInjector,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AlladorBus> busProvider,
      Provider<AlladorLoginManager> alladorLoginManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loginHandlerProvider != null;
    this.loginHandlerProvider = loginHandlerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert alladorLoginManagerProvider != null;
    this.alladorLoginManagerProvider = alladorLoginManagerProvider;
  }

  @Override
  public void injectMembers(AlladorApplication instance) {
    // A null target fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // loginHandler is static, so this write changes the class-wide value, and each injected
    // instance replaces whatever the previous injection stored.
    AlladorApplication.loginHandler = loginHandlerProvider.get();
    instance.bus = busProvider.get();
    instance.alladorLoginManager = alladorLoginManagerProvider.get();
  }

  public static MembersInjector<AlladorApplication> create(
      MembersInjector<FlavorApplication> supertypeInjector,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<AlladorBus> busProvider,
      Provider<AlladorLoginManager> alladorLoginManagerProvider) {  
    return new AlladorApplication_MembersInjector(supertypeInjector, loginHandlerProvider, busProvider, alladorLoginManagerProvider);
  }
}
