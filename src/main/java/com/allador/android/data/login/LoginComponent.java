package com.allador.android.data.login;

import com.allador.android.AlladorApplication;
import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Gives the application its login handler, bus and login manager. The bus and manager come from
 * MainComponent; the handler from LoginModule.
 */
@Component(dependencies = MainComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(AlladorApplication application);
}
