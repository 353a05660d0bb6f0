/*
 * Declares the recommended screen's injector, which combines RecommendedModule with objects
 * exposed by MainComponent to fill a RecommendedFragment.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(modules = RecommendedModule.class, dependencies = MainComponent.class)
public interface RecommendedComponent {

  void inject(RecommendedFragment activity);

}
