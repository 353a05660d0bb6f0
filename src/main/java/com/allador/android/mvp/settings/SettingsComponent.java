/*
 * Declares the injector for SettingsActivity, which takes shared objects from MainComponent and
 * the presenter from SettingsModule.
 */
package com.allador.android.mvp.settings;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {

    void inject(SettingsActivity activity);
}
