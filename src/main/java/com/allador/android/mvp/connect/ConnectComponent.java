package com.allador.android.mvp.connect;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Needs a MainComponent for shared dependencies. ConnectModule supplies the presenter.
 */
@Component(dependencies = MainComponent.class, modules = ConnectModule.class)
public interface ConnectComponent {

    void inject(ConnectActivity connectActivity);
}
