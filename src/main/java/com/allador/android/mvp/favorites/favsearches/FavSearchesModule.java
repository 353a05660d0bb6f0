/*
 * Supplies the saved-search presenter, building a new FavSearchesPresenterImpl from the bus and
 * the saved-search provider on each request.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SavedSearchProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class FavSearchesModule {

    @Provides
    FavSearchesPresenter providePresenter(AlladorBus alladorBus, SavedSearchProvider savedSearchProvider){
        // The constructor takes the provider first and the bus second, the reverse of this
        // method's parameter order.
        return new FavSearchesPresenterImpl(savedSearchProvider, alladorBus);
    }

}
