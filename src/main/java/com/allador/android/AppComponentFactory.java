/*
 * Builds the Dagger application graph, giving AppModule the Application, and returns it typed as
 * FlavorComponent.
 */
package com.allador.android;

import android.app.Application;

import com.allador.android.dagger.AppModule;

public class AppComponentFactory {
    public static final FlavorComponent create(Application application){
        return DaggerApplicationComponent.builder().appModule(new AppModule(application)).build();
    }
}
