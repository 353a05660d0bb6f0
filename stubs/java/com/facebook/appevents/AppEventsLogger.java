package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger. App activation and deactivation are the install
 * and session events Facebook's ads measure; with no Facebook server here they are recorded
 * nowhere but the log.
 */
public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    /** Marks the app as activated (in the foreground); call from each activity's onResume. */
    public static void activateApp(Context context) {
        FacebookSdk.sdkInitialize(context);
        Log.d(TAG, "App activated: " + context.getClass().getSimpleName());
    }

    /** Marks the app as deactivated; call from each activity's onPause. */
    public static void deactivateApp(Context context) {
        Log.d(TAG, "App deactivated: " + context.getClass().getSimpleName());
    }
}
