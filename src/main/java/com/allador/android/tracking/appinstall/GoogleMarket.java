package com.allador.android.tracking.appinstall;

import android.content.Context;
import android.net.Uri;

/**
 * Where the app's page in the Play Store is, for the review prompt.
 */
public class GoogleMarket {

    /**
     * market://details?id= followed by this app's package name; opened with ACTION_VIEW it shows
     * the app in the Play Store app.
     */
    public Uri getMarketURI(Context context) {
        return Uri.parse("market://details?id=" + context.getPackageName());
    }
}
