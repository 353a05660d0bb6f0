/*
 * Obtains a push registration id for the device and hands it to an AsyncCallback. initGCMReg first
 * checks Play Services, then either reuses an id stored through SharedPreferencesHandler or
 * registers on a background AsyncTask that stores the new id and a receive-push flag of 1. Without
 * Play Services it stores a flag of 0 and reports an empty string as success. The gcm and regid
 * fields are shared between the calling thread and that task.
 */
package com.allador.android.push;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.allador.android.data.AsyncCallback;
import com.allador.android.data.SharedPreferencesHandler;

import java.io.IOException;

public class GcmRegisterHelper {

    public static final String TAG = "GcmRegisterHelper";

    /**
     * Not final, so it can be reassigned before registration; gcm.register reads it only when the
     * background task runs.
     */
    public static String SENDER_ID = "YOUR_GCM_SENDER_ID";

    GoogleCloudMessaging gcm;
    String regid;


    /**
     * The callback must be non-null. A success value of "" means push is unavailable on this
     * device, while a non-empty value is a usable registration id.
     */
    public void initGCMReg(Context context, AsyncCallback<String> callback) {
        if(checkPlayServices(context)) {
        	Log.d(TAG, "Play services available!");
            // Play Services APK is present, proceed with GCM registration.
            gcm = GoogleCloudMessaging.getInstance(context);
            regid = SharedPreferencesHandler.getRegistrationId(context);
            // An empty stored id means the device has not been registered yet, so a network
            // registration is started.
            if  ("".equals(regid)) {
                Log.d(TAG, "regid empty, starting registration in background");
                registerInBackground(context, callback);
            }else {
                Log.d(TAG, "Registration id exists: " + regid);
                callback.onSuccess(regid);
            }


        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
            SharedPreferencesHandler.storeReceivePushNotifications(0, context);
            callback.onSuccess("");
        }
    }

    private void registerInBackground(final Context context, final AsyncCallback<String> callback) {
        new AsyncTask<Void, Void, String>() {
            // Set only when register throws IOException, so onPostExecute skips onSuccess after
            // onFailure and the callback receives one outcome per registration.
            private boolean failed;

            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // register is a blocking network call, which is why it runs inside
                    // doInBackground rather than on the caller's thread.
                    regid = gcm.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + regid;

                    Log.d(TAG, "Registered registration id: " + regid);
                    // Both preferences are written only after register returns an id, so a failed
                    // attempt leaves the stored id empty and the next initGCMReg call retries.
                    SharedPreferencesHandler.storeReceivePushNotifications(1,context);
                    SharedPreferencesHandler.storeRegistrationId(context, regid);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                    Log.d(TAG, "Failed to receive regid.");
                    failed = true;
                    // onFailure is invoked from the background thread, whereas onSuccess is
                    // delivered on the main thread through onPostExecute.
                    callback.onFailure(ex);
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                Log.d(TAG, "Post execute: " + msg);
                if (!failed) {
                    callback.onSuccess(regid);
                }

            }
        }.execute(null, null, null);
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS; user-recoverable and unsupported results
     * both return false and differ only in what they log.
     */
    private boolean checkPlayServices(Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Log.d(TAG, "User recoverable.");

            } else {
                Log.i(TAG, "This device is not supported.");

            }
            return false;
        }
        return true;
    }



}
