/*
 * Supplies NewSalePresenter as a NewSalePresenterImpl built from the bus, sale provider and image
 * upload provider; it has no scope, so each request yields a new presenter.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class NewSaleModule {

    @Provides
    NewSalePresenter providesPresenter(AlladorBus alladorBus, SaleProvider saleProvider, ImageUploadProvider uploadProvider) {
        return new NewSalePresenterImpl(alladorBus, saleProvider, uploadProvider);
    }
}
