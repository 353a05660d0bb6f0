package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * MainComponent must expose AlladorBus, since the module's presenter method needs it.
 */
@Component(
        dependencies = MainComponent.class,
        modules = {
                NewSalePriceModule.class
        }
)
public interface NewSalePriceComponent {
    void inject(NewSalePriceFragment fragment);
}
