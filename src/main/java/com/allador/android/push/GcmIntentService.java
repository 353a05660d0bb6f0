/*
 * Background service that receives GCM intents sent on by GcmBroadcastReceiver. It logs their
 * extras and hands ordinary data messages to the injected GcmMessageManager. Dependencies are
 * injected in onCreate, which runs before any onHandleIntent call, through a component built from
 * the application's main component. Once the message type is handled, the wake lock that the
 * receiver took is released.
 */
package com.allador.android.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.allador.android.AlladorApplication;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

public class GcmIntentService extends IntentService {

    public static final String TAG = "GcmIntentService";

    /**
     * Package-private so the generated members injector in this package can assign it; it stays
     * null until onCreate has run injectDependencies.
     */
    @Inject GcmMessageManager gcmMessageManager;


    public GcmIntentService() {
        super("GcmIntentService");
        Log.d(TAG, "Service initiated");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    private void injectDependencies() {
        // A new component is built for each service creation; the manager it supplies comes from
        // the application's main component.
        GcmIntentServiceComponent component = DaggerGcmIntentServiceComponent.builder().mainComponent(AlladorApplication.getMaincomponent()).build();
        component.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Received intent!");
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
        Log.i(TAG, "Received: " + extras.toString());

        // An empty bundle skips all dispatch but still reaches the wake-lock release below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            dumpBundle(extras);

            // Message types other than the three listed are neither logged nor passed on.
            switch (messageType) {
                case GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE:
                    // Post notification of received message.
                    gcmMessageManager.handlePushNotification(extras);
                    Log.i(TAG, "Received: " + extras.toString());
                    break;

                case GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR:
                    Log.w(TAG, "Error receiving GCM message");
                    break;

                case GoogleCloudMessaging.MESSAGE_TYPE_DELETED:
                    Log.w(TAG, "Deleted messages on server: " + extras.toString());
                    break;
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Logs every key and value at debug level, with each pair bracketed; a null bundle logs
     * nothing.
     */
    private void dumpBundle(Bundle bundle) {
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            Log.d(TAG, "Dumping Intent start");
            while (it.hasNext()) {
                String key = it.next();
                Log.d(TAG, "[" + key + "=" + bundle.get(key) + "]");
            }
            Log.d(TAG, "Dumping Intent end");
        }
    }


}
