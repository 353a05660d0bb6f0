/*
 * Binds BoostPresenter for BoostComponent. The component resolves the four dependencies and passes
 * them in as parameters, and they reach the BoostPresenterImpl constructor in the same order.
 */
package com.allador.android.mvp.boost;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.BoostProvider;
import com.allador.android.db.DatabaseManager;

import dagger.Module;
import dagger.Provides;

@Module
public class BoostModule {

    /**
     * Not scoped, so every request builds a new BoostPresenterImpl.
     */
    @Provides
    BoostPresenter providePresenter(AlladorBus bus, BoostProvider boostProvider, DatabaseManager databaseManager,
                                    AlladorLoginManager loginManager) {
        return new BoostPresenterImpl(bus, boostProvider, databaseManager, loginManager);
    }
}
