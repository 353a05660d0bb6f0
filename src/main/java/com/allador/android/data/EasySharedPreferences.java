package com.allador.android.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes over the app's one shared preferences file, the same file
 * SharedPreferencesHandler uses, so a key written through either class is seen by both. A key must
 * be read with the type it was written with.
 */
public class EasySharedPreferences {

    private static final String ALLADOR_SHARED_PREFERENCES_ID = "net.allador.android";

    private final SharedPreferences preferences;

    public EasySharedPreferences(Context context) {
        this.preferences = context.getSharedPreferences(ALLADOR_SHARED_PREFERENCES_ID, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
