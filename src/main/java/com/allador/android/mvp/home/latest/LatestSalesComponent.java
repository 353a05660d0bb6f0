/*
 * Injects LatestSalesFragment from the bus and sale provider exposed by MainComponent plus
 * LatestSalesModule.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class , modules = LatestSalesModule.class)
public interface LatestSalesComponent {
    void inject(LatestSalesFragment latestSalesFragment);
}
