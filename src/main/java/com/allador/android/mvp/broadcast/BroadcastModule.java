/*
 * Binds BroadcastPresenter: the component resolves the bus and the common provider and passes them
 * to a new BroadcastPresenterImpl.
 */
package com.allador.android.mvp.broadcast;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class BroadcastModule {

    /**
     * Not scoped, so every request builds a new BroadcastPresenterImpl.
     */
    @Provides
    BroadcastPresenter providePresenter(AlladorBus bus, AlladorCommonProvider commonProvider) {
        return new BroadcastPresenterImpl(bus, commonProvider);
    }
}
