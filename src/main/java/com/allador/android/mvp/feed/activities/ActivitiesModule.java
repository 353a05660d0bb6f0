/*
 * Dagger module that supplies the activities presenter, building an ActivitiesPresenterImpl from
 * the bus and activity provider in the graph.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ActivityProvider;

import dagger.Provides;

@dagger.Module
public class ActivitiesModule {

    @Provides
    ActivitiesPresenter activitiesPresenter(AlladorBus bus, ActivityProvider activityProvider) {
        return new ActivitiesPresenterImpl(bus, activityProvider);
    }
}
