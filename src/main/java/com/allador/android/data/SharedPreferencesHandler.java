/*
 * Wraps one private Android SharedPreferences file with static getters and setters, each taking a
 * Context and reading or writing a single key. Every accessor reaches the file through
 * getSharedPreferences. Writers take an editor from getSharedPreferencesEditor and commit it
 * synchronously, except storeRegistrationId, which uses apply. Getters fall back to a fixed
 * default when a key is absent, and callers rely on that default to tell first use from a stored
 * value. Some values are encoded: coordinates as raw double bits, the badge as its own JSON and
 * tracking codes as Gson JSON, while the device ID and currency are created and saved on their
 * first read.
 */
package com.allador.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.allador.android.entities.Badge;
import com.allador.android.entities.TrackingCodes;
import com.allador.android.util.CodeUtil;
import com.allador.android.util.AlladorUtil;

import java.util.Currency;
import java.util.Locale;

/**
 * Has only static members and keeps no state of its own, so every value lives in the preferences
 * file and survives process restarts.
 */
public class SharedPreferencesHandler {

    /**
     * Log tag passed to both android.util.Log and the app's own Log class in the methods below.
     */
    private static final String TAG = "SharedPreferencesUtil";
    /**
     * Name of the file every accessor opens; changing it leaves earlier stored values unreachable,
     * so each getter would return its default.
     */
    private static final String ALLADOR_SHARED_PREFERENCES_ID = "net.allador.android";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String PROPERTY_PROFILE_NAME = "profile_name";
    private static final String PROPERTY_PROFILE_IMAGE_URL = "profile_image_url";
    private static final String PROPERTY_LAST_APP_VERSION_TIMESTAMP = "last_app_version_timestamp";
    private static final String PROPERTY_LAST_APP_VERSION =  "last_app_version";
    private static final String PROPERTY_LAST_SYNC_TIMESTAMP = "last_sync_timestamp";
    private static final String PROPERTY_LAST_LOCATION_SET = "last_location";
    private static final String PROPERTY_LAST_LOCATION_LAT = "last_location_lat";
    private static final String PROPERTY_LAST_LOCATION_LNG = "last_location_lng";
    private static final String PROPERTY_LAST_LOCATION_INDEX = "last_location_index";
    private static final String PROPERTY_FILE_CACHE_CURSOR = "file_cache_cursor";
    private static final String PROPERTY_RECEIVE_PUSH = "receive_push";
    private static final String PROPERTY_NOTIFICATION_COUNT_MESSAGES = "notification_count_messages";
    private static final String PROPERTY_NOTIFICATION_COUNT_EXPIRED_SALES = "notification_count_expired_sales";
    private static final String PROPERTY_NOTIFICATION_COUNT_SAVEDSEARCH = "notification_count_savedsearch";
    private static final String PROPERTY_DEVICE_SECRET = "device_secret";
    private static final String PROPERTY_BROWSE_FILTER_DISTANCE = "browse_filter_distance";
    private static final String PROPERTY_BROWSE_FILTER_DISTANCE_LONG = "browse_filter_distance_long"; // stored as long
    private static final String PROPERTY_FACEBOOK_CONNECTED = "facebook_connected"; // stored as boolean
    private static final String PROPERTY_INSTAGRAM_CONNECTED = "instagram_connected"; // stored as boolean
    private static final String PROPERTY_IS_FACEBOOK_LOGIN_FROM_INTRO = "is_facebook_login_from_intro"; // stored as boolean
    private static final String PROPERTY_IS_INSTAGRAM_LOGIN_FROM_INTRO = "is_instagram_login_from_intro"; // stored as boolean
    private static final String PROPERTY_IS_SAVED_SEARCH_REDIRECT = "is_saved_search_redirect"; // saved as boolean
    private static final String PROPERTY_FIRST_INSTALL_INSTANCE_ID = "first_install_instance_id"; // saved as long
    private static final String PROPERTY_FIRST_INSTALL_MESSAGETHREAD_ID = "first_install_messagethread_id"; // saved as long
    private static final String PROPERTY_FIRST_INSTALL_OWNER_ID = "first_install_owner_id"; // saved as long
    private static final String PROPERTY_IS_INSTANCE_REDIRECT = "is_instance_redirect"; // saved as boolean
    private static final String PROPERTY_IS_MESSAGETHREAD_REDIRECT = "is_messagethread_redirect"; // saved as boolean
    private static final String PROPERTY_IS_OWNER_REDIRECT = "is_ownerid_redirect"; // saved as boolean
    private static final String PROPERTY_INITIAL_APPLICATION_LAUNCH = "initial_application_launch";
    private static final String PROPERTY_SHOW_CONNECT_SOCIAL_MEDIA_NOTIFICATION = "show_connect_social_media";
    private static final String PROPERTY_HAS_SHOWN_CONNECT_SOCIAL_MEDIA_NOTIFICATION = "has_shown_connect_social_media";
    private static final String PROPERTY_BADGE_COUNT = "badge_count";
    private static final String PROPERTY_BADGE_DATA = "badge_data";
    private static final String PROPERTY_PLAY_SERVICES_AVAILABLE = "play_service_available";
    private static final String PROPERTY_FORCE_TEST_SERVER = "force_test_server";
    /**
     * Public, unlike the other keys, so code outside this class can refer to the currency key by
     * name.
     */
    public static final String PROPERTY_LAST_USED_CURRENCY = "last_used_currency_string";
    private static final String PROPERTY_TRACKING_CODES = "trackingcodes_metadata";
    private static final String PROPERTY_IGNORE_RS = "ignore_rs";

    /**
     * Reads true until storeFirstApplicationLaunch has run once, because an absent key falls back
     * to true; no method here sets it back to true.
     */
    public static boolean getFirstApplicationLaunch(Context context)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getBoolean(PROPERTY_INITIAL_APPLICATION_LAUNCH, true);
    }

    /**
     * Marks the first launch as done by writing false; calling it again changes nothing.
     */
    public static void storeFirstApplicationLaunch(Context context)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_INITIAL_APPLICATION_LAUNCH, false);
        editor.commit();
    }

    /**
     * Returns the saved registration ID only if it was stored under the app version now running;
     * otherwise it returns an empty string and leaves the stored value in place.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getSharedPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if ("".equals(registrationId)) {
            Log.w(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = AlladorUtil.getAppVersion(context);
        // A missing version reads as Integer.MIN_VALUE, so an ID saved without a version fails
        // this check. Example: stored version 12 and running version 13 log the change and return
        // an empty string; a later storeRegistrationId overwrites both keys.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Writes the ID and the current app version through one editor so that getRegistrationId can
     * compare them later. apply queues the disk write asynchronously, unlike the commit used by
     * the other writers here.
     */
    public static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSharedPreferences(context);
        int appVersion = AlladorUtil.getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Empty string when no name has been stored.
     */
    public static String getProfileName(Context context)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(PROPERTY_PROFILE_NAME, "");
    }

    public static void storeProfileName(Context context, String name)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_PROFILE_NAME, name);
        editor.commit();
    }

    /**
     * Empty string when no URL has been stored.
     */
    public static String getProfileImageUrl(Context context)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(PROPERTY_PROFILE_IMAGE_URL, "");
    }

    public static void storeProfileImageUrl(Context context, String imageUrl)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_PROFILE_IMAGE_URL, imageUrl);
        editor.commit();
    }

    public static void storeLastAppVersionTimestamp(Context context, long timestamp)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_LAST_APP_VERSION_TIMESTAMP, timestamp);
        editor.commit();
    }

    /**
     * 0 when no timestamp has been stored.
     */
    public static long getLastAppVersionTimestamp(Context context)
    {
        return getSharedPreferences(context).getLong(PROPERTY_LAST_APP_VERSION_TIMESTAMP, 0);
    }

    public static void storeLastAppVersion(Context context, int appVersion)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_LAST_APP_VERSION, appVersion);
        editor.commit();
    }

    /**
     * 0 when no version has been stored.
     */
    public static int getLastAppVersion(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_LAST_APP_VERSION, 0);
    }

    public static void storeLastSyncTimestamp(Context context, long timestamp)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_LAST_SYNC_TIMESTAMP, timestamp);
        editor.commit();
    }

    /**
     * 0 when no sync timestamp has been stored.
     */
    public static long getLastSyncTimestamp(Context context)
    {
        return getSharedPreferences(context).getLong(PROPERTY_LAST_SYNC_TIMESTAMP, 0);
    }

    /**
     * Stored as an int rather than a boolean; unlike most setters here, the value comes before the
     * Context.
     */
    public static void storeReceivePushNotifications(int receivePushNotifications, Context context)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_RECEIVE_PUSH, receivePushNotifications);
        editor.commit();
    }

    public static int receivePushNotifications(Context context)
    {
        // Returns 1 until a value has been written.
        return getSharedPreferences(context).getInt(PROPERTY_RECEIVE_PUSH, 1);
    }

    /**
     * SharedPreferences has no double type, so latitude and longitude are saved as their exact
     * 64-bit patterns, which round-trip without the precision loss putFloat would cause. The set
     * flag goes into the same commit so readers know the pair exists. location must not be null.
     */
    public static void storeLastLocation(Location location, Context context)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_LAST_LOCATION_SET, true);
        editor.putLong(PROPERTY_LAST_LOCATION_LAT, Double.doubleToLongBits(location.getLatitude()));
        editor.putLong(PROPERTY_LAST_LOCATION_LNG, Double.doubleToLongBits(location.getLongitude()));
        editor.commit();
    }

    /**
     * Returns null until storeLastLocation has run, because the flag defaults to false. Otherwise
     * it rebuilds a Location holding only latitude and longitude; time, accuracy and other fields
     * are not restored.
     */
    public static Location getLastLocation(Context context)
    {
        Location location = null;
        if (getSharedPreferences(context).getBoolean(PROPERTY_LAST_LOCATION_SET, false))
        {
            // longBitsToDouble reverses the encoding. The 0 default decodes to 0.0 and is reached
            // only if a coordinate key is missing while the flag is set.
            double lat = Double.longBitsToDouble(getSharedPreferences(context).getLong(PROPERTY_LAST_LOCATION_LAT, 0));
            double lng = Double.longBitsToDouble(getSharedPreferences(context).getLong(PROPERTY_LAST_LOCATION_LNG, 0));
            // The provider string only labels the rebuilt object.
            location = new Location("Allador");
            location.setLatitude(lat);
            location.setLongitude(lng);
        }
        return location;
    }

    public static void storeFileCacheCursor(Context context, String cursor)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_FILE_CACHE_CURSOR, cursor);
        editor.commit();
    }

    public static String getFileCacheCursor(Context context)
    {
        // Empty string when no cursor has been stored.
        return getSharedPreferences(context).getString(PROPERTY_FILE_CACHE_CURSOR, "");
    }

    public static void storeNotificationCountMessages(Context context, int count)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_NOTIFICATION_COUNT_MESSAGES, count);
        editor.commit();
    }

    public static int getNotificationCountMessages(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_MESSAGES, 0);
    }

    public static void storeNotificationCountSavedSearch(Context context, int count)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_NOTIFICATION_COUNT_SAVEDSEARCH, count);
        editor.commit();
    }

    public static int getNotificationCountSavedSearch(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_SAVEDSEARCH, 0);
    }

    public static void storeNotificationCountExpiredSales(Context context, int count)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_NOTIFICATION_COUNT_EXPIRED_SALES, count);
        editor.commit();
    }

    public static int getNotificationCountExpiredSales(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_EXPIRED_SALES, 0);
    }

    /**
     * Sums the three stored notification counters, each 0 when absent; for example, 2 messages, 1
     * expired sale and 3 saved searches give 6. The badge count is kept under a separate key and
     * is not included.
     */
    public static int getNotificationCount(Context context)
    {
        int count = 0;
        count += getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_MESSAGES, 0);
        count += getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_EXPIRED_SALES, 0);
        count += getSharedPreferences(context).getInt(PROPERTY_NOTIFICATION_COUNT_SAVEDSEARCH, 0);
        return count;
    }

    /**
     * -1 when no index has been stored, so callers can tell that apart from index 0.
     */
    public static int getLastLocationIndex(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_LAST_LOCATION_INDEX, -1);
    }

    public static void storeLastLocationIndex(Context context, int lastSavedSearchLocationIndex)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_LAST_LOCATION_INDEX, lastSavedSearchLocationIndex);
        editor.commit();
    }

    public static void storeDeviceSecret(Context context, String deviceSecret)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_DEVICE_SECRET, deviceSecret);
        editor.commit();
    }

    public static String getDeviceSecret(Context context)
    {
        // Empty string when none has been stored.
        return getSharedPreferences(context).getString(PROPERTY_DEVICE_SECRET, "");
    }

    /**
     * Reads only the long key. The default 100000 equals 100 km if values are meters, as the
     * setter's parameter name says.
     */
    public static long getBrowseFilterDistance(Context context)
    {
        return getSharedPreferences(context).getLong(PROPERTY_BROWSE_FILTER_DISTANCE_LONG, 100000);
    }

    public static void setBrowseFilterDistance(Context context, long valueInMeters)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_BROWSE_FILTER_DISTANCE_LONG, valueInMeters);
        editor.commit();
    }

    public static void setFacebookConnected(Context context, boolean connected)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_FACEBOOK_CONNECTED, connected);
        editor.commit();
    }

    /**
     * This flag and the other three social connect and login-from-intro flags below default to
     * false.
     */
    public static boolean isFacebookConnected(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_FACEBOOK_CONNECTED, false);
    }

    public static void setInstagramConnected(Context context, boolean connected)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_INSTAGRAM_CONNECTED, connected);
        editor.commit();
    }

    public static boolean isInstagramConnected(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_INSTAGRAM_CONNECTED, false);
    }

    public static void setIsFacebookLoginFromIntro(Context context, boolean isFacebookLoginFromIntro)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_FACEBOOK_LOGIN_FROM_INTRO, isFacebookLoginFromIntro);
        editor.commit();
    }

    public static boolean isFacebookLoginFromIntro(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_FACEBOOK_LOGIN_FROM_INTRO, false);
    }

    public static void setIsInstagramLoginFromIntro(Context context, boolean isInstagramLoginFromIntro)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_INSTAGRAM_LOGIN_FROM_INTRO, isInstagramLoginFromIntro);
        editor.commit();
    }

    public static boolean isInstagramLoginFromIntro(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_INSTAGRAM_LOGIN_FROM_INTRO, false);
    }

    public static void setIsSavedSearchRedirect(Context context, boolean isRedirectEnabled)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_SAVED_SEARCH_REDIRECT, isRedirectEnabled);
        editor.commit();
    }

    /**
     * Defaults to false, unlike the instance, message-thread and owner redirect flags, which
     * default to true.
     */
    public static boolean isIsSavedSearchRedirect(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_SAVED_SEARCH_REDIRECT, false);
    }

    public static void setFirstInstallInstanceId(Context context, long firstInstallInstanceId)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_FIRST_INSTALL_INSTANCE_ID, firstInstallInstanceId);
        editor.commit();
    }

    public static long getFirstInstallInstanceId(Context context)
    {
        // -1 when no ID has been stored; the message-thread and owner IDs below use the same
        // default.
        return getSharedPreferences(context).getLong(PROPERTY_FIRST_INSTALL_INSTANCE_ID, -1);
    }

    public static void setIsInstanceRedirect(Context context, boolean isInstanceRedirect)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_INSTANCE_REDIRECT, isInstanceRedirect);
        editor.commit();
    }

    public static boolean isInstanceRedirect(Context context)
    {
        // Defaults to true, as do isMessageThreadRedirect and isOwnerRedirect, so these read true
        // until they are explicitly set to false.
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_INSTANCE_REDIRECT, true);
    }

    public static void setFirstInstallMessageThreadId(Context context, long firstInstallMessageThreadId)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_FIRST_INSTALL_MESSAGETHREAD_ID, firstInstallMessageThreadId);
        editor.commit();
    }

    public static long getFirstInstallMessageThreadId(Context context)
    {
        return getSharedPreferences(context).getLong(PROPERTY_FIRST_INSTALL_MESSAGETHREAD_ID, -1);
    }

    public static void setIsMessageThreadRedirect(Context context, boolean isMessageThreathRedirect)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_MESSAGETHREAD_REDIRECT, isMessageThreathRedirect);
        editor.commit();
    }

    public static boolean isMessageThreadRedirect(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_MESSAGETHREAD_REDIRECT, true);
    }

    public static void setFirstInstallOwnerId(Context context, long firstInstallOwnerId)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(PROPERTY_FIRST_INSTALL_OWNER_ID, firstInstallOwnerId);
        editor.commit();
    }

    public static long getFirstInstallOwnerId(Context context)
    {
        return getSharedPreferences(context).getLong(PROPERTY_FIRST_INSTALL_OWNER_ID, -1);
    }

    public static void setIsOwnerRedirect(Context context, boolean isOwnerRedirect)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_IS_OWNER_REDIRECT, isOwnerRedirect);
        editor.commit();
    }

    public static boolean isOwnerRedirect(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_IS_OWNER_REDIRECT, true);
    }

    public static boolean shouldShowConnectSocialMedia(Context context)
    {
        // Both connect-social-media flags default to false until written.
        return getSharedPreferences(context).getBoolean(PROPERTY_SHOW_CONNECT_SOCIAL_MEDIA_NOTIFICATION, false);
    }

    public static void setShouldShowConnectSocialMedia(Context context, boolean showMissingFacebookAuthorization)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_SHOW_CONNECT_SOCIAL_MEDIA_NOTIFICATION, showMissingFacebookAuthorization);
        editor.commit();
    }

    public static boolean hasShownConnectSocialMedia(Context context)
    {
        return getSharedPreferences(context).getBoolean(PROPERTY_HAS_SHOWN_CONNECT_SOCIAL_MEDIA_NOTIFICATION, false);
    }

    public static void setHasShownConnectSocialMedia(Context context, boolean hasShownConnectFacebook)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_HAS_SHOWN_CONNECT_SOCIAL_MEDIA_NOTIFICATION, hasShownConnectFacebook);
        editor.commit();
    }

    /**
     * Integer count kept apart from the badge JSON stored by putBadge; the value comes before the
     * Context.
     */
    public static void setBadgeCount(int count, Context context)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(PROPERTY_BADGE_COUNT, count);
        editor.commit();
    }

    public static int getBadgeCount(Context context)
    {
        return getSharedPreferences(context).getInt(PROPERTY_BADGE_COUNT, 0);
    }

    /**
     * Replaces the whole stored badge with badge.toJSON(), so badge must not be null.
     */
    public static void putBadge(Badge badge, Context context)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_BADGE_DATA, badge.toJSON());
        editor.commit();
    }

    /**
     * When nothing is stored, the default is the JSON of Badge.clearAll(), so the result always
     * comes from Badge.fromJSON, whether or not a value was stored. The default string is built on
     * every call, even when a value exists.
     */
    public static Badge getBadge(Context context)
    {
        String json = getSharedPreferences(context).getString(PROPERTY_BADGE_DATA, Badge.clearAll().toJSON());
        return Badge.fromJSON(json);
    }

    public static void storePlayServiceAvailable(Context context, boolean available)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_PLAY_SERVICES_AVAILABLE, available);
        editor.commit();
    }

    public static boolean getPlayServiceAvailable(Context context)
    {
        // Defaults to true until storePlayServiceAvailable writes a value.
        return getSharedPreferences(context).getBoolean(PROPERTY_PLAY_SERVICES_AVAILABLE, true);
    }

    /**
     * Opens the file in MODE_PRIVATE; its name matches the one declared in
     * SharedPreferencesProvider. Android hands back the same instance for the same name within a
     * process, so repeated calls here are cheap after the first.
     */
    public static SharedPreferences getSharedPreferences(Context context)
    {
        return context.getSharedPreferences(ALLADOR_SHARED_PREFERENCES_ID, Context.MODE_PRIVATE);
    }
    /**
     * Each call returns a new editor, so a caller must put and commit on the same editor; a change
     * written through one editor is not saved by committing another.
     */
    public static SharedPreferences.Editor getSharedPreferencesEditor(Context context)
    {
        return getSharedPreferences(context).edit();
    }

    /**
     * Key for the value that getDeviceId creates and caches.
     */
    private static final String PROPERTY_DEVICE_ID = "device_id";
    /**
     * The first call takes ANDROID_ID, or a 16-character code from CodeUtil when that is null, and
     * saves it. Later calls return the saved value even if ANDROID_ID changes.
     */
    public static String getDeviceId(Context context) {
        String deviceId = getSharedPreferences(context).getString(PROPERTY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID);
            com.allador.android.util.Log.i(TAG, "Found android id: " + deviceId);
            if (deviceId == null) {
                deviceId = CodeUtil.generateHumanReadableCode(16);
                com.allador.android.util.Log.w(TAG,"Android id is null, using random id instead: " + deviceId);
            }
            // Committing right away lets later calls find the stored value and skip the lookup.
            getSharedPreferencesEditor(context)
                    .putString(PROPERTY_DEVICE_ID, deviceId).commit();
        }
        // Checked only when Java assertions are enabled; otherwise it has no effect.
        assert deviceId != null;
        return  deviceId;
    }

    public static boolean isForceTestServer(Context context)
    {
        // Defaults to false until setForceTestServer writes a value.
        return getSharedPreferences(context).getBoolean(PROPERTY_FORCE_TEST_SERVER, false);
    }

    public static void setForceTestServer(Context context, boolean forceTestServer)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(PROPERTY_FORCE_TEST_SERVER, forceTestServer);
        editor.commit();
    }

    /**
     * Gets the last used currency. If none is set, the device default is stored and returned.
     */
    public static Currency getLastUsedCurrency(Context context)
    {
        // The null default separates an absent key from any stored string.
        String currencyStr = getSharedPreferences(context).getString(PROPERTY_LAST_USED_CURRENCY, null);
        Currency currency;
        if(currencyStr == null)
        {
            // The default locale's country picks the currency; for example, de_DE gives EUR, and
            // EUR is saved, so later calls keep EUR even if the locale changes.
            // Currency.getInstance throws IllegalArgumentException for a locale whose country is
            // unsupported.
            currency = Currency.getInstance(Locale.getDefault());
            storeLastUsedCurrency(context, currency.getCurrencyCode());
        }else{
            // Throws IllegalArgumentException if the stored text is not a known ISO 4217 code.
            currency = Currency.getInstance(currencyStr);
        }
        return currency;
    }

    /**
     * Stores any string without checking it; only getLastUsedCurrency parses it.
     */
    public static void storeLastUsedCurrency(Context context, String currencyCode)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(PROPERTY_LAST_USED_CURRENCY, currencyCode);
        editor.commit();
    }

    /**
     * Serializes the whole object with Gson and overwrites any earlier value; calling toString on
     * the resulting String returns it unchanged.
     */
    public static void saveTrackingCodes(Context context, TrackingCodes trackingCodes)
    {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        final Gson gson = new Gson();
        String str = gson.toJson(trackingCodes).toString();
        editor.putString(PROPERTY_TRACKING_CODES, str);
        editor.commit();
    }

    /**
     * Returns null until saveTrackingCodes has run. Otherwise Gson rebuilds the object from the
     * stored JSON: keys with no matching field are ignored, and fields missing from the JSON keep
     * their defaults.
     */
    public static TrackingCodes getTrackingCodes(Context context)
    {
        TrackingCodes tc = null;
        String str = getSharedPreferences(context).getString(PROPERTY_TRACKING_CODES, null);

        if(str != null)
        {
            final Gson gson = new Gson();
            tc = gson.fromJson(str, TrackingCodes.class);
        }
        return tc;
    }


    public static boolean getIgnoreRS(Context context){
        // Defaults to false until setIgnoreRS writes a value.
        return getSharedPreferences(context).getBoolean(PROPERTY_IGNORE_RS, false);
    }

    public static void setIgnoreRS(Context context, boolean ignore){
        // Calls put and commit on one editor, which is why this single-line form works.
        getSharedPreferencesEditor(context).putBoolean(PROPERTY_IGNORE_RS, ignore).commit();
    }
}
