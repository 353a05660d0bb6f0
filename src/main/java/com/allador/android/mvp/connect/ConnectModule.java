package com.allador.android.mvp.connect;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ConnectModule {

    /**
     * Not scoped, so every request builds a new ConnectPresenterImpl.
     */
    @Provides
    ConnectPresenter providePresenter(AlladorBus bus, LoginProvider loginProvider) {
        return new ConnectPresenterImpl(bus, loginProvider);
    }
}
