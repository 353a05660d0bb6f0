/*
 * Injects the members of a MessageThreadFragment in two steps: the MvpBaseFragment injector
 * handles the inherited members, then the provider supplies the presenter. Both collaborators are
 * kept from construction for every later call.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected presenter field of MessageThreadFragment from a provider, after the supertype's members.
 */
public final class MessageThreadFragment_MembersInjector implements MembersInjector<MessageThreadFragment> {
  private final MembersInjector<MvpBaseFragment> supertypeInjector;
  private final Provider<MessageThreadPresenter> presenterProvider;

  public MessageThreadFragment_MembersInjector(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MessageThreadPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null is only noticed
    // when injectMembers uses the field.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageThreadFragment instance) {
    // This rejects a null fragment with a descriptive message before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, then the field, which must stay non-private.
    supertypeInjector.injectMembers(instance);
    // The presenter is requested at injection time, so each injectMembers call gets whatever the
    // provider currently returns.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageThreadFragment> create(
      MembersInjector<MvpBaseFragment> supertypeInjector,
      Provider<MessageThreadPresenter> presenterProvider) {
    return new MessageThreadFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
