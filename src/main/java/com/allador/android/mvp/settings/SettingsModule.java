/*
 * Supplies SettingsPresenter by wrapping the AppReviewHelper taken from the main component in a
 * SettingsPresenterImpl.
 */
package com.allador.android.mvp.settings;

import com.allador.android.tracking.appinstall.AppReviewHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    @Provides SettingsPresenter presenter(AppReviewHelper appReviewHelper) {
        return new SettingsPresenterImpl(appReviewHelper);
    }
}
