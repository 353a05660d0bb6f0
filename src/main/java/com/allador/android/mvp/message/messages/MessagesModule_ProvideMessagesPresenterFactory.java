/*
 * Lets MessagesModule's provides method act as a provider. get takes a bus and a message provider
 * from their providers and passes them to the module. Nothing is kept, so each get builds a new
 * presenter and asks both providers again.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.MessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesModule_ProvideMessagesPresenterFactory implements Factory<MessagesPresenter> {
  private final MessagesModule module;
  private final Provider<AlladorBus> busProvider;
  private final Provider<MessageProvider> providerProvider;

  public MessagesModule_ProvideMessagesPresenterFactory(
      MessagesModule module,
      Provider<AlladorBus> busProvider,
      Provider<MessageProvider> providerProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public MessagesPresenter get() {
    MessagesPresenter provided =
        module.provideMessagesPresenter(busProvider.get(), providerProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of an empty
    // injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessagesPresenter> create(
      MessagesModule module,
      Provider<AlladorBus> busProvider,
      Provider<MessageProvider> providerProvider) {
    return new MessagesModule_ProvideMessagesPresenterFactory(module, busProvider, providerProvider);
  }
}
