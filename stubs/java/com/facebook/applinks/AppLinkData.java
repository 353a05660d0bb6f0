package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;

/**
 * Stand-in for the Facebook SDK's AppLinkData: the data of an app link (the target URI and its
 * arguments). A deferred app link is one Facebook kept for an install that came from an ad; there
 * is no Facebook app or server here, so none exists and the handler is answered with null, on the
 * main looper, as the SDK does when there is no deferred link.
 */
public class AppLinkData {

    /** Told the deferred app link, or null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;
    private final Bundle argumentBundle;

    private AppLinkData(Uri targetUri, Bundle argumentBundle) {
        this.targetUri = targetUri;
        this.argumentBundle = argumentBundle;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler completionHandler) {
        FacebookSdk.sdkInitialize(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.onDeferredAppLinkDataFetched(null);
            }
        });
    }

    /** The URI the link points into the app with. */
    public Uri getTargetUri() {
        return targetUri;
    }

    /** The link's arguments. */
    public Bundle getArgumentBundle() {
        return argumentBundle;
    }
}
