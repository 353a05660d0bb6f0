/*
 * Dagger module that supplies ProfilePresenter as a new ProfilePresenterImpl built from the
 * graph's bus and its profile and sale providers. It has no scope, so each injection gets its own
 * instance.
 */
package com.allador.android.mvp.profile;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule  {

    @Provides
    ProfilePresenter proviProfilePresenter(AlladorBus bus, ProfileProvider profileProvider, SaleProvider saleProvider) {
        return new ProfilePresenterImpl(bus, profileProvider, saleProvider);
    }
}
