package com.allador.android.mvp.broadcast;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Needs a MainComponent for shared dependencies. BroadcastModule supplies the presenter.
 */
@Component(dependencies = MainComponent.class, modules = BroadcastModule.class)
public interface BroadcastComponent {

    void inject(BroadcastActivity broadcastActivity);
}
