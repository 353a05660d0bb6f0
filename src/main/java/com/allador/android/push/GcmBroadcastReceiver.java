package com.allador.android.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * Hands each received GCM broadcast to GcmIntentService while holding a wake lock.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    private final String TAG = "GcmBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Received GCM message");
        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        Log.d(TAG, "Starting service");
        // The wake lock is kept until the service calls completeWakefulIntent with this same
        // intent.
        startWakefulService(context, (intent.setComponent(comp)));
        // Sets the result code for the ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
