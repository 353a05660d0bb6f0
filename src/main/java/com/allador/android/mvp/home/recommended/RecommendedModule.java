/*
 * Supplies the screen's presenter, building a new RecommendedPresenterImpl from the bus and the
 * sale provider on every call.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.SaleProvider;

import dagger.Provides;

@dagger.Module
public class RecommendedModule {

  @Provides
  RecommendedPresenter providePresenter(AlladorBus bus, SaleProvider saleProvider) {
    return new RecommendedPresenterImpl(bus, saleProvider);
  }

}
