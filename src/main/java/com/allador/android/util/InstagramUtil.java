package com.allador.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.allador.android.entities.Instance;

import java.io.File;
import java.util.List;

public class InstagramUtil {

    private static final String TAG = "InstagramUtil";

    /**
     * Shares the given sale image with its caption via Instagram.
     */
    public static void shareInstanceInstagram(Context context, Instance result, String imageFilePath) {
        //Get the URI from the cached saved file for this image
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        Log.d(TAG, "Get image filepath: " + imageFilePath);
        File croppedFile = new File(imageFilePath);
        Log.d(TAG, "File exists: " + croppedFile.exists());
        Uri instagramURI = Uri.fromFile(croppedFile);
        Log.d(TAG, "URI: " + instagramURI.getPath());

        shareIntent.putExtra(Intent.EXTRA_STREAM, instagramURI);
        shareIntent.putExtra(Intent.EXTRA_TEXT, InstanceUtil.generateCaption(result));
        //Also set package to instagram so we bypass open in...
        shareIntent.setPackage("com.instagram.android");
        context.startActivity(shareIntent);
    }

    public static Intent openInstagramIntent(Context context, String url) {
        //Open in App
        String appUrl = url.replace("https://instagram.com/", "http://instagram.com/_u/");
        final Uri uri = Uri.parse(appUrl);

        final Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        // The app-targeted intent is returned only if Instagram can handle it. Otherwise the
        // original URL opens in whatever handles ACTION_VIEW.
        if (isIntentAvailable(context, likeIng)) {
            return likeIng;
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }



    private static boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which matches what
        // startActivity will actually resolve.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

    /**
     * Check if Instagram IS installed on device
     * @param context
     * @return if Instagram is installed
     */
    public static boolean isInstagramInstalled(Context context) {
        // This is null when the package is missing or has no launchable activity.
        Intent instragramInstalled = context.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        return (instragramInstalled != null);
    }
}
