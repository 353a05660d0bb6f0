package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: holds the application context. The other stand-in
 * classes record it from each context they are given (as the SDK is initialised with one), so
 * that calls without a context, such as ShareDialog.canShow, can reach the package manager.
 */
public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The application context, or null before any Facebook call was given a context. */
    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
