package com.allador.android.data;

import android.content.Context;
import android.provider.Settings;

import com.allador.android.mvp.connect.enums.ConnectSource;
import com.allador.android.util.CodeUtil;
import com.allador.android.util.Log;

public class SharedPreferencesProvider {

    private static final String TAG = "SharedPreferencesProvider";

    private static final String ALLADOR_SHARED_PREFERENCES_ID = "net.allador.android";
    private static final String PROPERTY_DEVICE_ID = "device_id";
    private static final String PROPERTY_RATED_APP = "rated_app";
    private static final String PROPERTY_DECLINED_RATING_APP = "declined_rating_app";
    private static final String PROPERTY_CONNECT_SOURCE = "connect_source";

    EasySharedPreferences sharedPreferences;
    private final Context context;

    public SharedPreferencesProvider(final Context context,
                                     final EasySharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns true if user has rated the app within the Allador app
     */
    public boolean hasRatedApp() {
        return sharedPreferences.getBoolean(PROPERTY_RATED_APP, false);
    }

    /**
     * Stores if the user has rated the app within the Allador app
     */
    public void setHasRatedApp(boolean hasRated) {
        sharedPreferences.putBoolean(PROPERTY_RATED_APP, hasRated);
    }

    /**
     * Stores whether the user has declined rating app within the Allador app
     */
    public void setDeclinedRatingApp(boolean declinedRatingApp) {
        sharedPreferences.putBoolean(PROPERTY_DECLINED_RATING_APP, declinedRatingApp);
    }

    /**
     * Returns whether the user has declined rating app within the Allador app
     */
    public boolean declinedRatingApp() {
        return sharedPreferences.getBoolean(PROPERTY_DECLINED_RATING_APP, false);
    }

    public void storeConnectSource(ConnectSource connectSource)
    {
        // The enum name is stored, so connectSource must not be null.
        sharedPreferences.putString(PROPERTY_CONNECT_SOURCE, connectSource.name());
    }

    public ConnectSource getConnectSource()
    {
        // PROFILE is returned when nothing has been stored yet.
        ConnectSource connectSource = ConnectSource.PROFILE;
        String connectSourceName = sharedPreferences.getString(PROPERTY_CONNECT_SOURCE, connectSource.name());
        // valueOf throws IllegalArgumentException if the stored name no longer matches a
        // ConnectSource constant, so renaming a constant breaks values that are already stored.
        connectSource = ConnectSource.valueOf(connectSourceName);
        return connectSource;
    }

    /**
     * Returns the stored device id, creating it from the android id or a random code on first use.
     */
    public String getDeviceId() {
        // The id is created once and then returned from storage on every later call. It uses the
        // same key name as SharedPreferencesHandler.
        String deviceId = sharedPreferences.getString(PROPERTY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.i(TAG, "Found android id: " + deviceId);
            // ANDROID_ID can be null, so a generated code is used instead, requested with a length
            // of 16.
            if (deviceId == null) {
                deviceId = CodeUtil.generateHumanReadableCode(16);
                Log.w(TAG,
                        "Android id is null, using random id instead: "
                                + deviceId);
            }
            sharedPreferences.putString(PROPERTY_DEVICE_ID, deviceId);
        }
        assert deviceId != null;
        return deviceId;
    }
}
