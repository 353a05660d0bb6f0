/*
 * Supplies the favorites presenter as a new FavSalesPresenterImpl built from the shared bus and
 * sale provider.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class FavSalesModule {

    @Provides
    FavSalesPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider) {
        return new FavSalesPresenterImpl(bus, saleProvider);
    }
}
