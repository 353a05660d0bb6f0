package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's ShareDialog. Sharing goes through the Facebook app: content can
 * be shown only when that app is installed, and is handed to it as a plain send intent with the
 * link.
 */
public final class ShareDialog {

    /** Package of the Facebook app. */
    private static final String FACEBOOK_APP = "com.facebook.katana";

    private ShareDialog() {
    }

    /** True when content of this kind can be shared: it is a link and the Facebook app is installed. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null || !ShareLinkContent.class.isAssignableFrom(contentType)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the Facebook app to share the content's link. */
    public static void show(Activity activity, ShareContent shareContent) {
        FacebookSdk.sdkInitialize(activity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(shareContent.getContentUrl()));
        intent.setPackage(FACEBOOK_APP);
        activity.startActivity(intent);
    }
}
