/*
 * Supplies the EditSalePresenter binding, building a new EditSalePresenterImpl on every call from
 * the bus and sale provider that the component passes in.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class EditSaleModule {

    @Provides
    EditSalePresenter providesPresenter(AlladorBus alladorBus, SaleProvider saleProvider) {
        return new EditSalePresenterImpl(alladorBus, saleProvider);
    }
}
