/*
 * Bridges DataModule.loginProvider into Dagger's Factory contract for LoginProvider. It keeps the
 * module plus providers for the bus and the login, profile and Instagram services. Each get()
 * resolves all four dependencies and passes them to the module, turning a null return into an
 * exception.
 */
package com.allador.android.data;

import com.allador.android.data.api.InstagramService;
import com.allador.android.data.api.LoginService;
import com.allador.android.data.api.ProfileService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_LoginProviderFactory
  implements Factory<LoginProvider>
{
  private final Provider<LoginService> loginServiceProvider;
  private final Provider<InstagramService> instagramServiceProvider;
  private final Provider<AlladorBus> alladorBusProvider;
  private final DataModule module;
  private final Provider<ProfileService> profileServiceProvider;
  
  /**
   * The parameter order (bus, login service, profile service, Instagram service) is what create
   * forwards positionally. The order in which the fields are declared has no effect.
   */
  public DataModule_LoginProviderFactory(DataModule module, Provider<AlladorBus> alladorBusProvider, Provider<LoginService> loginServiceProvider, Provider<ProfileService> profileServiceProvider, Provider<InstagramService> instagramServiceProvider)
  {
    // With runtime assertions disabled, none of these checks execute and a null argument is stored
    // without complaint.
    assert (module != null);
    this.module = module;
    assert (alladorBusProvider != null);
    this.alladorBusProvider = alladorBusProvider;
    assert (loginServiceProvider != null);
    this.loginServiceProvider = loginServiceProvider;
    assert (profileServiceProvider != null);
    this.profileServiceProvider = profileServiceProvider;
    assert (instagramServiceProvider != null);
    this.instagramServiceProvider = instagramServiceProvider;
  }
  
  public static Factory<LoginProvider> create(DataModule module, Provider<AlladorBus> alladorBusProvider, Provider<LoginService> loginServiceProvider, Provider<ProfileService> profileServiceProvider, Provider<InstagramService> instagramServiceProvider)
  {
    return new DataModule_LoginProviderFactory(module, alladorBusProvider, loginServiceProvider, profileServiceProvider, instagramServiceProvider);
  }
  
  @Override
  public LoginProvider get()
  {
    // Nothing is cached, so two get() calls invoke the module method twice. The four dependencies
    // are fetched fresh each time, left to right in the order the module method expects.
    LoginProvider provided = this.module.loginProvider(this.alladorBusProvider.get(), this.loginServiceProvider.get(), this.profileServiceProvider.get(), this.instagramServiceProvider.get());
    // Failing here stops a null LoginProvider from being injected and makes the module method that
    // produced it the visible source of the error.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
