/*
 * Dagger module for SaleDetailsPresenter. providePresenter builds a SaleDetailsPresenterImpl from
 * the bus, sale provider and profile provider, and with no scope each request gets a new
 * presenter.
 */
package com.allador.android.mvp.sales.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class SaleDetailsModule {
    @Provides SaleDetailsPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider, ProfileProvider profileProvider) {
        return new SaleDetailsPresenterImpl(bus, saleProvider, profileProvider);
    }
}
