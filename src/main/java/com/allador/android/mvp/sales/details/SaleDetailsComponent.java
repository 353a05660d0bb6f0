/*
 * Declares the sale details injector, built on MainComponent and SaleDetailsModule, that fills
 * SaleDetailsFragment.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
        dependencies = MainComponent.class,
        modules = SaleDetailsModule.class
)
public interface SaleDetailsComponent {
    void inject(SaleDetailsFragment fragment);
}
