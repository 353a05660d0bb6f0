package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in for Google Play services' ConnectionResult: the outcome of connecting a client or of
 * checking that Play services are available, as an error code plus, for errors the user can fix,
 * the PendingIntent that starts the fix.
 */
public final class ConnectionResult {

    /** The connection succeeded / Play services are available. */
    public static final int SUCCESS = 0;

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** True when there is an activity (the resolution) that can fix the error. */
    public boolean hasResolution() {
        return errorCode != SUCCESS && resolution != null;
    }
}
