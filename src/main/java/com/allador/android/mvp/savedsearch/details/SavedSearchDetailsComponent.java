/*
 * Declares the injection entry point for SavedSearchDetailsFragment, fed by MainComponent and
 * SavedSearchDetailsModule.
 */
package com.allador.android.mvp.savedsearch.details;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
    dependencies = MainComponent.class,
    modules = SavedSearchDetailsModule.class
)
public interface SavedSearchDetailsComponent{
    void inject(SavedSearchDetailsFragment fragment);


}
