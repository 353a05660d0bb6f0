package com.yozio.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Yozio's Yozio (deep-link and install attribution). The meta data of a Yozio link is
 * the query of the link that opened the app; the install meta data is what the install referrer
 * broadcast left (stored by {@link YozioReferrerReceiver}). No Yozio server is asked.
 */
public final class Yozio {

    private static final String TAG = "Yozio";

    private Yozio() {
    }

    /** Sets Yozio up; call from the launcher activity's onCreate. */
    public static void initialize(Context context) {
        Log.i(TAG, "Initialized for " + context.getPackageName() + ", install meta data: "
                + getInstallMetaDataAsHash(context));
    }

    /** The query parameters of the link that opened the activity, or null without a link. */
    public static HashMap<String, Object> getMetaData(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        HashMap<String, Object> metaData = new HashMap<>();
        if (data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                metaData.put(name, data.getQueryParameter(name));
            }
        }
        return metaData;
    }

    /** The install referrer's parameters, or null when the app was not installed with one. */
    public static HashMap<String, Object> getInstallMetaDataAsHash(Context context) {
        Map<String, ?> stored = context.getSharedPreferences(YozioReferrerReceiver.PREFS_INSTALL_META_DATA,
                Context.MODE_PRIVATE).getAll();
        if (stored.isEmpty()) {
            return null;
        }
        return new HashMap<String, Object>(stored);
    }
}
