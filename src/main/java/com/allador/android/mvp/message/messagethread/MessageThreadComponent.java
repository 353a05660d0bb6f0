/*
 * Declares the activity-scoped component that combines MessageThreadModule with objects exposed by
 * MainComponent and injects MessageThreadFragment.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.dagger.MainComponent;
import com.allador.android.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
        MessageThreadModule.class
}, dependencies = {
        MainComponent.class
})
public interface MessageThreadComponent {
    void inject(MessageThreadFragment messageThreadFragment);
}
