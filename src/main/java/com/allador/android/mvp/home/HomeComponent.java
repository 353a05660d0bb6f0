package com.allador.android.mvp.home;

import com.allador.android.BrowseSalesActivity;
import com.allador.android.dagger.MainComponent;
import com.allador.android.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-level graph of the launcher's home screen, built on MainComponent.
 */
@PerActivity
@Component(dependencies = MainComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(BrowseSalesActivity activity);
}
