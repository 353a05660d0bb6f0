package com.allador.android.data.login;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.LoginProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    /**
     * Unscoped: the application injects it once and keeps it in a static field.
     */
    @Provides
    LoginHandler provideLoginHandler(AlladorBus bus, LoginProvider loginProvider) {
        return new LoginHandler(bus, loginProvider);
    }
}
