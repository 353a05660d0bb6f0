/*
 * Dagger component, depending on MainComponent, that injects fields into GcmIntentService.
 */
package com.allador.android.push;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class)
public interface GcmIntentServiceComponent {
  void inject(GcmIntentService intentService);
}
