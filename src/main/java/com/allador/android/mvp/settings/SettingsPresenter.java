/*
 * Defines the settings presenter contract: init loads the list, itemClicked routes a row tap, and
 * postFeedback forwards feedback text.
 */
package com.allador.android.mvp.settings;

import com.allador.android.mvp.settings.adapter.SettingsItem;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface SettingsPresenter extends LcePresenter<SettingsView> {
    void init();
    void itemClicked(SettingsItem item);
    void postFeedback(String feedback);
}
