/*
 * Provides the price presenter by building a new NewSalePricePresenterImpl around the given bus on
 * every call.
 */
package com.allador.android.mvp.newsale.fragments.price;

import com.allador.android.data.bus.AlladorBus;

import dagger.Module;
import dagger.Provides;

@Module
public class NewSalePriceModule {

    @Provides
    NewSalePricePresenter pricePresenter(AlladorBus bus) {
        return new NewSalePricePresenterImpl(bus);
    }

}
