/*
 * Dagger component that takes its bindings from MainComponent and fills the injected fields of
 * BaseAlladorActivity.
 */
package com.allador.android.mvp.base;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class)
public interface BaseActivityComponent {
    void inject(BaseAlladorActivity injectee);
}
