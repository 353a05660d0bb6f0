/*
 * Binds LatestSalesPresenter to a new LatestSalesPresenterImpl built from the bus and sale
 * provider that the component supplies.
 */
package com.allador.android.mvp.home.latest;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LatestSalesModule {

    @Provides
    LatestSalesPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider){
        return new LatestSalesPresenterImpl(bus, saleProvider);
    }
}
