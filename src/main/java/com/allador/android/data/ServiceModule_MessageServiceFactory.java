/*
 * Turns ServiceModule.messageService into a Factory. get() asks the Retrofit provider for an
 * instance, hands it to the module method and returns the MessageService after rejecting null.
 */
package com.allador.android.data;

import com.allador.android.data.api.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls ServiceModule.messageService on every get(); the factory keeps no instance of its own.
 */
public final class ServiceModule_MessageServiceFactory implements Factory<MessageService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * These asserts guard construction only when assertions are enabled; with them off, a null
   * provider fails later, inside get().
   */
  public ServiceModule_MessageServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    MessageService provided = module.messageService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_MessageServiceFactory(module, retrofitProvider);
  }
}
