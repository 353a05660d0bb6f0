/*
 * Supplies the presenter for the saved search details component, building a
 * SavedSearchDetailsPresenterImpl from the bus and the two data providers that the component takes
 * from MainComponent.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class SavedSearchDetailsModule {

    @Provides
    SavedSearchDetailsPresenter providePresenter(AlladorBus alladorBus,
                                                 SaleProvider saleProvider,
                                                 SavedSearchProvider savedSearchProvider){
        // Returns a new instance on each call; nothing here caches it.
        return new SavedSearchDetailsPresenterImpl(alladorBus,
                saleProvider,
                savedSearchProvider);
    }


}
