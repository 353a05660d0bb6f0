/*
 * Dagger component that injects ProfileActivity, using MainComponent's bindings plus
 * ProfileModule.
 */
package com.allador.android.mvp.profile;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(
        dependencies = {MainComponent.class},
        modules = {ProfileModule.class}
)
public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);
}
