/*
 * Injects FavSalesFragment using MainComponent's dependencies and FavSalesModule's presenter
 * binding.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
        dependencies = MainComponent.class,
        modules = FavSalesModule.class
)
public interface FavSalesComponent {

    void inject(FavSalesFragment fragment);
}
