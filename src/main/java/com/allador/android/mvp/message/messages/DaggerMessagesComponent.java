/*
 * Wires the messages screen's object graph. The builder takes a required MainComponent and an
 * optional MessagesModule, initialize turns them into providers, and inject passes a fragment to
 * the members injector. The bus and message provider come from MainComponent on every call and
 * feed the module's presenter factory, which supplies the fragment's injected presenter. None of
 * these providers keeps its value, so each inject call asks the module for a new presenter.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.mvp.core.MvpBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMessagesComponent implements MessagesComponent {
  private Provider<AlladorBus> alladorBusProvider;
  private Provider<MessageProvider> messagesProvider;
  private Provider<MessagesPresenter> provideMessagesPresenterProvider;
  private MembersInjector<MessagesFragment> messagesFragmentMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked mainComponent.
   */
  private DaggerMessagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get delegates to MainComponent and throws NullPointerException if it returns null, so a
    // missing bus shows up at injection time rather than later.
    this.alladorBusProvider =
        new Factory<AlladorBus>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public AlladorBus get() {
            AlladorBus provided = mainComponent.alladorBus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.messagesProvider =
        new Factory<MessageProvider>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MessageProvider get() {
            MessageProvider provided = mainComponent.messagesProvider();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This provider takes the two providers built above, so they must be assigned first in
    // initialize.
    this.provideMessagesPresenterProvider =
        MessagesModule_ProvideMessagesPresenterFactory.create(
            builder.messagesModule, alladorBusProvider, messagesProvider);

    // The noOp injector covers MvpBaseFragment, so only MessagesFragment's own fields are injected
    // here.
    this.messagesFragmentMembersInjector =
        MessagesFragment_MembersInjector.create(
            MembersInjectors.<MvpBaseFragment>noOp(), provideMessagesPresenterProvider);
  }

  @Override
  public void inject(MessagesFragment fragment) {
    messagesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessagesModule messagesModule;
    private MainComponent mainComponent;

    private Builder() {}

    public MessagesComponent build() {
      // A missing module gets a default, but a missing MainComponent cannot, because it supplies
      // the bus and the message provider.
      if (messagesModule == null) {
        this.messagesModule = new MessagesModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerMessagesComponent(this);
    }

    public Builder messagesModule(MessagesModule messagesModule) {
      if (messagesModule == null) {
        throw new NullPointerException("messagesModule");
      }
      this.messagesModule = messagesModule;
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
