package com.allador.android.mvp.home;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    /**
     * Unscoped, so every injection builds a new presenter; its dependencies come from
     * MainComponent.
     */
    @Provides
    HomePresenter providePresenter(AlladorBus bus, AlladorCommonProvider commonProvider,
                                   PermissionProvider permissionProvider) {
        return new HomePresenterImpl(bus, commonProvider, permissionProvider);
    }
}
