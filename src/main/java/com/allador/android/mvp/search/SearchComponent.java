/*
 * Declares the activity-scoped Dagger component that depends on the main component, uses
 * SearchModule and injects SearchActivity's fields.
 */
package com.allador.android.mvp.search;

import com.allador.android.dagger.MainComponent;
import com.allador.android.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = { MainComponent.class },
        modules = { SearchModule.class })
public interface SearchComponent {

    /**
     *   INJECTS
     */
    void inject(SearchActivity activity);
}
