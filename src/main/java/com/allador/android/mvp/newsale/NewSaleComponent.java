/*
 * Declares the injector for NewSaleActivity, which takes shared services from MainComponent and
 * the presenter from NewSaleModule.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
        dependencies = MainComponent.class,
        modules = {
                NewSaleModule.class
        }
)
public interface NewSaleComponent {

    void inject(NewSaleActivity newSaleActivity);
}
