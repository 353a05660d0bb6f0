/*
 * Supplies the search screen's presenter to Dagger by building a SearchPresenterImpl from the bus,
 * sale, saved-search, common and permission providers.
 */
package com.allador.android.mvp.search;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.data.providers.SavedSearchProvider;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.Module;
import dagger.Provides;

@Module public class SearchModule {

    /**
     * The method has no scope annotation, so Dagger calls it for each request and returns a new
     * presenter each time.
     */
    @Provides public SearchPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider,
            SavedSearchProvider savedSearchProvider, AlladorCommonProvider common,
            PermissionProvider permissionProvider) {
        return new SearchPresenterImpl(bus, saleProvider, savedSearchProvider, common, permissionProvider);
    }
}
