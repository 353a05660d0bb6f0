/*
 * Declares the component that uses MainComponent and MySaleDetailsModule to inject
 * MySaleDetailsFragment.
 */
package com.allador.android.mvp.mysales.details;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
    dependencies = MainComponent.class,
    modules = MySaleDetailsModule.class
)
public interface MySaleDetailsComponent {

  void injectFragment(MySaleDetailsFragment fragment);
}
