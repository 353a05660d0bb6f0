/*
 * Adapts DataModule.loginManager to Dagger's Factory interface so the component can build an
 * AlladorLoginManager on demand. The constructor stores the module and four dependency providers.
 * get() pulls one value from each provider, hands them to the module method and rejects a null
 * result. The static create method simply forwards to the constructor.
 */
package com.allador.android.data;

import android.content.Context;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.data.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AlladorLoginManager by calling DataModule.loginManager. Nothing is cached here, so
 * every get() calls the module method again and may return a new manager.
 */
public final class DataModule_LoginManagerFactory
  implements Factory<AlladorLoginManager>
{
  private final Provider<Context> contextProvider;
  private final Provider<AlladorBus> busProvider;
  private final Provider<ProfileProvider> profileProvider;
  private final DataModule module;
  private final Provider<LoginProvider> loginProvider;
  
  public DataModule_LoginManagerFactory(DataModule module, Provider<Context> contextProvider, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider, Provider<LoginProvider> loginProvider)
  {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails later with a NullPointerException inside get().
    assert (module != null);
    this.module = module;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (busProvider != null);
    this.busProvider = busProvider;
    assert (profileProvider != null);
    this.profileProvider = profileProvider;
    assert (loginProvider != null);
    this.loginProvider = loginProvider;
  }
  
  public static Factory<AlladorLoginManager> create(DataModule module, Provider<Context> contextProvider, Provider<AlladorBus> busProvider, Provider<ProfileProvider> profileProvider, Provider<LoginProvider> loginProvider)
  {
    return new DataModule_LoginManagerFactory(module, contextProvider, busProvider, profileProvider, loginProvider);
  }
  
  @Override
  public AlladorLoginManager get()
  {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // bus, profile, login, and any side effects of those get() calls happen in that order.
    AlladorLoginManager provided = this.module.loginManager(this.contextProvider.get(), this.busProvider.get(), this.profileProvider.get(), this.loginProvider.get());
    // A null from the module would otherwise reach injection sites unnoticed, so it is turned into
    // an exception naming the broken @Provides contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
