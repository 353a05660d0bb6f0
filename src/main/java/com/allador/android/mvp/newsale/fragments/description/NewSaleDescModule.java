/*
 * Dagger module whose provider method builds a new NewSaleDescPresenterImpl around the given
 * AlladorBus on each call.
 */
package com.allador.android.mvp.newsale.fragments.description;

import com.allador.android.data.bus.AlladorBus;

import dagger.Provides;

@dagger.Module
public class NewSaleDescModule {

    @Provides
    NewSaleDescPresenter newSaleDescPresenter(AlladorBus alladorBus) {
        return new NewSaleDescPresenterImpl(alladorBus);
    }


}
