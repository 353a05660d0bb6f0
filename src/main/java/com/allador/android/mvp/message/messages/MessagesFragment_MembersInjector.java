/*
 * Injects a MessagesFragment that already exists. The MvpBaseFragment injector runs on it first,
 * and then it receives a presenter from the provider, which is queried again for each fragment
 * injected.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of MessagesFragment from a provider, after the supertype's members.
 */
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<MessagesPresenter> presenterProvider;

  public MessagesFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MessagesPresenter> presenterProvider) {
    // These checks work only with assertions enabled. If they are off, a null provider is kept and
    // fails at the first get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // Without this check, the supertype injector would be handed a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessagesFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MessagesPresenter> presenterProvider) {
    // Returns a new injector on each call; no instance is shared between calls.
    return new MessagesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
