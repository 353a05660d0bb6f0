/*
 * Declares a singleton-scoped Dagger component over the app, data, service and API modules. Dagger
 * generates DaggerApplicationComponent from it, which AppComponentFactory builds.
 */
package com.allador.android;

import com.allador.android.dagger.AppModule;
import com.allador.android.data.DataModule;
import com.allador.android.data.ServiceModule;
import com.allador.android.data.api.ApiModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DataModule.class, ServiceModule.class, ApiModule.class})
public interface ApplicationComponent  extends FlavorComponent{
}
