/*
 * Dagger module that supplies the sale-details presenter by building a MySaleDetailsPresenterImpl
 * from the injected bus, sale provider, profile provider and review helper.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.Provides;

@dagger.Module
public class MySaleDetailsModule {

    @Provides
    MySaleDetailsPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider, ProfileProvider profileProvider, AppReviewHelper appReviewHelper) {
        return new MySaleDetailsPresenterImpl(bus, saleProvider, profileProvider, appReviewHelper);
    }
}
