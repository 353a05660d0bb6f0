/*
 * Dagger module that builds a new BaseActivityPresenterImpl from the bus and common provider it is
 * given.
 */
package com.allador.android.mvp.base;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.AlladorCommonProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {

    /**
     * The declared return type is the interface, so callers depend only on BaseActivityPresenter.
     */
    @Provides
    BaseActivityPresenter presenter(AlladorBus bus, AlladorCommonProvider commonProvider) {
        return new BaseActivityPresenterImpl(bus, commonProvider);
    }
}
