package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Play services' GoogleCloudMessaging (GCM). There is no GCM server here:
 * {@link #register} hands out a registration token made for this install, the same on every call
 * (kept in SharedPreferences), and {@link #getMessageType} reads the type of a received message.
 */
public class GoogleCloudMessaging {

    /** A message sent by the app server. */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    /** An upstream message could not be sent. */
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    /** The server dropped pending messages for this device. */
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";

    private static final String PREFS = "com.google.android.gms.gcm.standin";
    private static final String KEY_TOKEN = "registration_token";
    private static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new GoogleCloudMessaging(appContext);
        }
        return instance;
    }

    /** Returns this install's registration token, making it on the first call. */
    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = "standin-gcm-" + UUID.randomUUID();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** The received intent's message type; a plain message when the intent names none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
