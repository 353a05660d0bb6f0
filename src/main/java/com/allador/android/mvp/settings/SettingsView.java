/*
 * Defines the screen side of settings: besides showing the item list, it opens a link, opens the
 * admin chat, or starts an app review through the supplied helper.
 */
package com.allador.android.mvp.settings;

import android.net.Uri;

import com.allador.android.mvp.settings.adapter.SettingsItem;
import com.allador.android.tracking.appinstall.AppReviewHelper;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface SettingsView extends LceView<List<SettingsItem>> {
    void showUrl(Uri url);
    void goToAdminChat();
    void goToAppReview(AppReviewHelper appReviewHelper);
}
