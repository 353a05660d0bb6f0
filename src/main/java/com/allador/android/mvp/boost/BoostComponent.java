package com.allador.android.mvp.boost;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Needs a MainComponent for shared dependencies. BoostModule supplies the presenter.
 */
@Component(dependencies = MainComponent.class, modules = BoostModule.class)
public interface BoostComponent {

    void inject(BoostActivity boostActivity);
}
