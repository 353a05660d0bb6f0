package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (Fabric kit). There is no crash-report server here: exceptions the app
 * reports are written to the log (tag "Crashlytics") with the user name set for the reports.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private static String userName;

    public Crashlytics() {
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    /** The instance started with Fabric.with, or null when Crashlytics was not started. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /** Reports a caught exception (a non-fatal crash). */
    public static void logException(Throwable throwable) {
        if (getInstance() == null) {
            Log.w(TAG, "Crashlytics must be started with Fabric.with before use");
            return;
        }
        Log.e(TAG, "Non-fatal exception (user " + userName + ")", throwable);
    }

    /** The user name attached to later reports. */
    public static synchronized void setUserName(String name) {
        userName = name;
    }
}
