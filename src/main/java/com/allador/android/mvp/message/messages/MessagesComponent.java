/*
 * Declares the per-activity component that uses MainComponent and MessagesModule to inject a
 * MessagesFragment.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.dagger.MainComponent;
import com.allador.android.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = MainComponent.class,
    modules = MessagesModule.class)
public interface MessagesComponent {

  void inject(MessagesFragment messageDetailFragment);
}
