/*
 * Supplies ProfileSalesPresenter as a new ProfileSalesPresenterImpl built from the bus and
 * SaleProvider. The method has no scope annotation.
 */
package com.allador.android.mvp.profile.sales;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.Provides;

@dagger.Module
public class ProfileSalesModule {

    @Provides
    ProfileSalesPresenter profileSalesPresenter(AlladorBus alladorBus, SaleProvider saleProvider) {
        return new ProfileSalesPresenterImpl(alladorBus, saleProvider);
    }
}
