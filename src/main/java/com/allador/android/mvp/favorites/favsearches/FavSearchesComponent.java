/*
 * Declares the injector for FavSearchesFragment, taking shared dependencies from MainComponent and
 * the presenter from FavSearchesModule.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
        dependencies = MainComponent.class,
        modules = FavSearchesModule.class
)
public interface FavSearchesComponent {
    void inject(FavSearchesFragment favSearchesFragment);
}
