/*
 * Provides the messages presenter by building a MessagesPresenterImpl from the bus and the message
 * provider, a new instance on each call.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.MessageProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class MessagesModule {

    @Provides public MessagesPresenter provideMessagesPresenter(AlladorBus bus, MessageProvider provider) {
        return new MessagesPresenterImpl(bus, provider);
    }
}
