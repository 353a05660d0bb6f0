/*
 * Turns a GCM data bundle into user notifications: handlePushNotification reads the type field and
 * sends the bundle to one handler per known type. Broadcast notifications are shown straight from
 * the bundle. Follow, expired and saved-search pushes first fetch a profile or sale through the
 * providers, and show a notification only when the response succeeds. Message pushes ask the
 * message provider for the message with a new GetMessageEvent. Ids arrive as strings and go
 * through Long.parseLong, so a missing or non-numeric id field throws NumberFormatException out of
 * the handler.
 */
package com.allador.android.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.pelrevel.common.api.v2.ProfileDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.events.messages.GetMessageEvent;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Profile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GcmMessageManager {

    /**
     * Keys read from the push data bundle; the numeric ids are stored as strings.
     */
    public static final String PUSH_FIELD_MESSAGE = "message";
    public static final String PUSH_FIELD_QUERY = "query";
    public static final String PUSH_FIELD_TYPE = "type";
    public static final String PUSH_FIELD_PROFILE_ID = "profileId";
    public static final String PUSH_FIELD_MESSAGE_ID = "messageId";
    public static final String PUSH_FIELD_BROADCAST_ID = "broadcastId";
    public static final String PUSH_FIELD_INSTANCE_ID = "instanceId";
    public static final String PUSH_FIELD_SAVEDSEARCH_ID = "savedSearchId";
    public static final String PUSH_FIELD_THREAD_ID = "threadId";

    /**
     * Values of the type field that handlePushNotification switches on; matching is exact and
     * case-sensitive.
     */
    public static final String PUSH_TYPE_SAVEDSEARCH = "savedsearch";
    public static final String PUSH_TYPE_MESSAGE = "message";
    private static final String PUSH_TYPE_EXPIRED_SALES = "expired";
    public static final String PUSH_TYPE_FOLLOW = "follow";
    public static final String PUSH_TYPE_BROADCAST = "broadcast";


    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = "PushNotificationManager";
    private final MessageProvider messageProvider;
    private final SaleProvider saleProvider;
    private final ProfileProvider profileProvider;

    private GoogleCloudMessaging gcm;
    private Context context;
    private String regid;

    public GcmMessageManager(Context context, ProfileProvider profileProvider, SaleProvider saleProvider, MessageProvider messageProvider) {
        this.context = context;
        this.profileProvider = profileProvider;
        this.saleProvider = saleProvider;
        this.messageProvider = messageProvider;
    }

    /**
     * A type outside the five constants is only logged, and a bundle lacking the type key logs the
     * whole bundle. If the key is present but maps to null, the switch on it throws
     * NullPointerException.
     */
    public void handlePushNotification(Bundle data) {
        if (data.containsKey(PUSH_FIELD_TYPE)) {
            String type = data.getString(PUSH_FIELD_TYPE);
            Log.d(TAG, "Received push notification with type: " + type);
            switch(type) {
                case PUSH_TYPE_SAVEDSEARCH:
                    Log.d(TAG, "Received SavedSearch GCM message");
                    handleSavedSearchPushNotif(data);
                    break;
                case PUSH_TYPE_MESSAGE:
                    Log.d(TAG, "Received Message GCM message");
                    handleMessagePushNotif(data);
                    break;
                case PUSH_TYPE_EXPIRED_SALES:
                    Log.d(TAG, "Received Expired Sales GCM message");
                    handleExpiredPushNotif(data);
                    break;
                case PUSH_TYPE_FOLLOW:
                    Log.d(TAG, "Received follow GCM message");
                    handleFollowPushNotif(data);
                    break;
                case PUSH_TYPE_BROADCAST:
                    Log.d(TAG, "Received braodcast message");
                    handleBroadcastPushNotif(data);
                    break;
                default:
                    Log.w(TAG, "Unrecognized push notification type: " + type);
            }
        } else {
            Log.w(TAG, "Field: "+PUSH_FIELD_TYPE+" data: " + data.toString());
        }
    }

    private void handleBroadcastPushNotif(Bundle data) {
            // Example: a broadcastId of "42" parses to 42L; a missing id throws here, before any
            // notification is shown.
            long broadcastId = Long.parseLong(data.getString(PUSH_FIELD_BROADCAST_ID));
            String message = data.getString(PUSH_FIELD_MESSAGE);
            NotificationMessageHandler.showBroadcastNotification(context, broadcastId, message);
    }

    private void handleFollowPushNotif(Bundle data) {
        long profileId = Long.parseLong(data.getString(PUSH_FIELD_PROFILE_ID));
        Long.parseLong(data.getString(PUSH_FIELD_INSTANCE_ID));
        // Load the follower's profile to show in the notification
        Callback<ProfileDTO> callback = new Callback<ProfileDTO>() {
            @Override
            public void onResponse(Call<ProfileDTO> call, Response<ProfileDTO> response) {
                // Responses outside the 2xx range are dropped; only a successful body is wrapped
                // in a Profile for the notification.
                if (response.isSuccessful()) {
                    NotificationMessageHandler.showFollowNotification(context, new Profile(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ProfileDTO> call, Throwable t) {
                // No notification is shown on failure
            }
        };
        // The notification appears only from the callback, never directly from this method.
        profileProvider.getProfileAsync(profileId, callback);
    }

    private void handleExpiredPushNotif(Bundle data) {
        Long instanceId = Long.parseLong(data.getString(PUSH_FIELD_INSTANCE_ID));
        Callback<SaleDTO> callback = new Callback<SaleDTO>() {
            @Override
            public void onResponse(Call<SaleDTO> call, Response<SaleDTO> response) {
                // A failed HTTP status shows nothing; only a transport failure reaches onFailure
                // and is logged.
                if (response.isSuccessful())
                    NotificationMessageHandler.showExpiredSaleNotification(context, new Instance(response.body()));
            }

            @Override
            public void onFailure(Call<SaleDTO> call, Throwable t) {
                Log.w(TAG, "Unable to get expired sale: " + t.getMessage());
            }
        };
        saleProvider.getSaleAsync(instanceId, callback);


    }

    /**
     * Both ids are parsed before the query check, so a bad id throws even when query is absent.
     * Without a query, no sale is fetched and no notification appears.
     */
    private void handleSavedSearchPushNotif(Bundle data) {
        // Final because the anonymous callback below captures it, along with query.
        final long savedSearchId = Long.parseLong(data.getString(PUSH_FIELD_SAVEDSEARCH_ID));
        long instanceId = Long.parseLong(data.getString(PUSH_FIELD_INSTANCE_ID));
        final String query = data.getString(PUSH_FIELD_QUERY);

        if (query != null) {
            Callback<SaleDTO> callback = new Callback<SaleDTO>() {
                @Override
                public void onResponse(Call<SaleDTO> call, Response<SaleDTO> response) {
                    if (response.isSuccessful()) {
                        Instance instance = new Instance(response.body());
                        NotificationMessageHandler.showSavedSearchNotification(context, savedSearchId, query, instance);
                    }
                }

                @Override
                public void onFailure(Call<SaleDTO> call, Throwable t) {
                    Log.w(TAG,"Unable to load sale for savedsearch push notification");
                }
            };
            saleProvider.getSaleAsync(instanceId, callback);
        }
    }

    private void handleMessagePushNotif(Bundle data) {
        // No notification is shown from this method; the provider is only given the id and a fresh
        // GetMessageEvent.
        Long messageId = Long.parseLong(data.getString(PUSH_FIELD_MESSAGE_ID));
        // Fetch the message from the endpoint
        messageProvider.getMessage(messageId, new GetMessageEvent());
    }

}
