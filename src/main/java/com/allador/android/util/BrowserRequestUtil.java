/*
 * Routes incoming view intents to app screens. checkForBrowserRequest takes the data Uri from the
 * intent, reads Yozio metadata, and hands both to handleAppUrlScheme. When the link came through
 * Yozio's deeplink host, handleAppUrlScheme swaps in the deeplink Uri carried in that metadata.
 * startAppUrlScheme then picks a screen by host and, for most hosts, reads an id from the first
 * path segment. Failures at that last step are caught and logged, so a bad link starts nothing
 * rather than crashing.
 */
package com.allador.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.connect.ConnectActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.yozio.android.Yozio;

import java.util.HashMap;
import java.util.List;

public class BrowserRequestUtil {

    public static String TAG = "BrowserRequestUtil";

    /**
     * Does nothing when the intent or its data is null; a Uri without a host is only logged.
     */
    public static void checkForBrowserRequest(BaseAlladorActivity baseAlladorSwipeActivity, Intent intent) {
        if (intent != null) {
            if (intent.getData() != null) {
                Log.d(TAG, "Received: " + intent.getDataString());

                Uri uri = intent.getData();
                Log.d(TAG, "URI: " + uri.toString());
                Log.d(TAG, uri.getHost());
                String host = uri.getHost();
                Log.d(TAG, "Host: " + uri.getHost());
                if (host != null) {
                    // Metadata is fetched for every Uri that has a host, though only the deeplink
                    // branch of handleAppUrlScheme reads it.
                    HashMap<String, Object> yozioMetaData = Yozio.getMetaData(intent);
                    Log.d(TAG, "Hello: " + yozioMetaData);
                    Log.d(TAG, "Starting app scheme");
                    handleAppUrlScheme(baseAlladorSwipeActivity, uri, yozioMetaData);
                } else {
                    Log.w(TAG, "Unable to identify host!");
                }
            }
        }
    }


    private static void handleAppUrlScheme(Activity baseAlladorActivity, Uri uri, HashMap<String, Object> metaData) {
        List<String> data = uri.getPathSegments();
        String host = uri.getHost();

        // A link through this host carries its real target under the metadata key
        // yozio_android_deeplink_url, and that Uri's host and path, not the outer Uri's, pick the
        // screen.
        if ("deeplink.yozio.com".equals(host)) {
            Log.d(TAG, "DATA: " + data);
            Uri uriDeeplink = Uri.parse((String) metaData.get("yozio_android_deeplink_url"));
            Log.d(TAG, "Deeplink uri: " + uriDeeplink);
            Log.d(TAG, "Deeplink host: " + uriDeeplink.getHost());
            startAppUrlScheme(baseAlladorActivity, uriDeeplink, uriDeeplink.getHost(), uriDeeplink.getPathSegments());
        } else {
            startAppUrlScheme(baseAlladorActivity, uri, host, data);
        }

    }

    private static void startAppUrlScheme(Activity baseAlladorActivity, Uri uri, String host, List<String> data1) {
        Log.d(TAG, "Starting app scheme with host: " + host);
        if (host == null) {
            Log.w(TAG, "Unable to identify host");
            return;
        } else if ("instance".equals(host)) {
            try {
                long instanceId = Long.parseLong(data1.get(0));
                Intent intent = SaleDetailsActivity.initFromInstanceId(baseAlladorActivity, instanceId);
                baseAlladorActivity.startActivity(intent);
            } catch (Exception e) {
                Log.d(TAG, "Failed to parse instance id: " + data1);
            }
        } else if ("instagramlogin".equals(host)) {
            Log.d(TAG, "Comes here..");
            try {
                // Takes the text after the first '=' in the fragment, so access_token=abc gives
                // abc; a missing fragment or one with no '=' throws and lands in the catch, logged
                // as a cancelled login.
                String token = uri.getFragment().split("=")[1];
                Intent intent = ConnectActivity.createInstanceInstagramResult(baseAlladorActivity, token);
                baseAlladorActivity.startActivity(intent);

            } catch (Exception e) {
                Log.w(TAG, "User cancelled instagram login");
            }

        } else if ("thread".equals(host)) {
            try {
                long threadId = Long.parseLong(data1.get(0));
                Intent intent = MessageThreadActivity.initFromThreadId(baseAlladorActivity, threadId);
                baseAlladorActivity.startActivity(intent);
            } catch (Exception e) {
                Log.d(TAG, "Failed to parse thread id: " + data1);
            }
        } else if ("search".equals(host)) {
            try {
                long searchId = Long.parseLong(data1.get(0));
                Intent intent = SavedSearchDetailsActivity.init(baseAlladorActivity, searchId);
                baseAlladorActivity.startActivity(intent);
            } catch (Exception e) {
                Log.d(TAG, "Failed to parse thread id: " + data1);
            }
        } else if ("owner".equals(host)) {
            try {
                long ownerId = Long.parseLong(data1.get(0));
                // The false here and the true in the myprofile branch are the only difference
                // between the two profile routes.
                Intent intent = ProfileActivity.init(baseAlladorActivity, ownerId, false);
                baseAlladorActivity.startActivity(intent);
            } catch (Exception e) {
                Log.d(TAG, "Failed to parse thread id: " + data1);
            }

        } else if ("myprofile".equals(host)) {
            try {
                long ownerId = Long.parseLong(data1.get(0));
                Intent intent = ProfileActivity.init(baseAlladorActivity, ownerId, true);
                baseAlladorActivity.startActivity(intent);
            } catch (Exception e) {
                Log.d(TAG, "Failed to parse my profile id");
            }
        } else {
            Log.w(TAG, "Nothing found!");
        }
    }
}
