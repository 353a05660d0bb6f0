/*
 * Dagger component that uses the main component and the activities module to inject the activities
 * fragment.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class, modules = ActivitiesModule.class)
public interface ActivitiesComponent
{

    void inject(ActivitiesFragment fragment);

}
