package com.yozio.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for Yozio's YozioReferrerReceiver: receives the Play Store's INSTALL_REFERRER broadcast
 * and stores the referrer's {@code key=value&...} pairs, URL-decoded, as the install meta data
 * that {@link Yozio#getInstallMetaDataAsHash} returns.
 */
public class YozioReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = "YozioReferrerReceiver";
    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String EXTRA_REFERRER = "referrer";

    /** SharedPreferences file that holds the install meta data, one entry per pair. */
    static final String PREFS_INSTALL_META_DATA = "yozio_install_meta_data";

    public YozioReferrerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra(EXTRA_REFERRER);
        if (!ACTION_INSTALL_REFERRER.equals(intent.getAction()) || referrer == null) {
            Log.w(TAG, "Not an install referrer: " + intent);
            return;
        }
        // The referrer may arrive URL-encoded as a whole ("a%3D1%26b%3D2").
        if (!referrer.contains("=") && referrer.contains("%3D")) {
            referrer = decode(referrer);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_INSTALL_META_DATA, Context.MODE_PRIVATE).edit();
        editor.clear();
        for (String pair : referrer.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                editor.putString(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        editor.commit();
        Log.i(TAG, "Stored install referrer " + referrer);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
