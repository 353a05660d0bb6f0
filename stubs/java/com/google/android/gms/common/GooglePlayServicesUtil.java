package com.google.android.gms.common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Play services' GooglePlayServicesUtil. The stand-in services are part of the
 * app, so they are always available: {@link #isGooglePlayServicesAvailable} answers SUCCESS.
 */
public final class GooglePlayServicesUtil {

    private static final String TAG = "GooglePlayServicesUtil";

    /** Error codes the user can fix by installing, updating or enabling Play services. */
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;
    private static final int SERVICE_INVALID = 9;

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        switch (errorCode) {
            case SERVICE_MISSING:
            case SERVICE_VERSION_UPDATE_REQUIRED:
            case SERVICE_DISABLED:
            case SERVICE_INVALID:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reports a Play services error to the user. There is no Play services app here to fix it
     * with, so the error is written to the log instead of a notification.
     */
    public static void showErrorNotification(int errorCode, Context context) {
        Log.w(TAG, "Google Play services error " + errorCode + " in " + context.getPackageName()
                + (isUserRecoverableError(errorCode) ? " (user recoverable)" : ""));
    }
}
