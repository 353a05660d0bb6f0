package com.allador.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.entities.Profile;
import com.allador.android.entities.ProfileLink;

public class AlladorUtil {

    public static final String TAG = "AlladorUtil";

    /**
     * Takes the price integer and multiplies it by 1 million to convert it to a long value.
     */
    public static long convertPriceIntToLong(int priceInt) {
        // Uses the same millionths scale as InstanceUtil.normalizedPriceToRealValue. The long
        // literal prevents int overflow.
        return priceInt * 1000000L;
    }

    public static String generateInstanceUrl(long id) {
        return "https://shop.example/browse/" + id;
    }

    public static String generateProfileUrl(@NonNull Profile profile) {
        // The first profile link, if any, becomes the URL path. Otherwise the id-based seller URL
        // is used, which unboxes getId() and so needs a non-null id.
        if( profile.getProfileLinks() != null && profile.getProfileLinks().size() > 0 ) {
            return "https://shop.example/" + ((ProfileLink) profile.getProfileLinks().get(0)).getLink();
        } else {
            return generateProfileUrl(profile.getId().longValue());
        }
    }

    public static String generateProfileUrl(long id) {
        return "https://shop.example/seller/" + id;
    }

    /**
     * Gets the version code of the installed package.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            // The app's own package always exists while it runs, so this is wrapped as unchecked
            // rather than declared.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Gets the version name of the installed package.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getString(@StringRes int id) {
        // Resolves through the application context, so activity-level configuration such as a
        // per-activity locale is not applied.
        return AlladorApplication.getContext().getString(id);
    }

    /**
     * Builds up the intent to share a link in some other application.
     */
    public static Intent getShareIntent(String subject, String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own task entry in recents.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        // The extras cannot be null here because two extras were just put.
        Log.d(TAG, (String) sharingIntent.getExtras().get(Intent.EXTRA_TEXT));
        return sharingIntent;
    }

    /**
     * Get the first name of the profile name.
     */
    public static String extractFirstName(String name) {
        if (name != null) {
            // Splits on a single space only. "Anna Maria" gives "Anna", but a leading space or an
            // empty name gives "".
            return name.split(" ")[0];
        }
        return null;
    }

    /**
     * Returns a name to identify a profile.
     * Admins get their name or a generic admin label.
     * Otherwise, if the profile is not anonymous and has a name, that name is used;
     * else the visible id is given for identification.
     */
    public static String getDisplayName(Profile profile) {
        // Admin is checked first, so admins are never shown as anonymous. Only null is tested, so
        // an empty admin name is returned as "".
        if (profile.isAdmin()) {
            if (profile.getName() != null){
                return profile.getName();
            }
            else {
                return AlladorApplication.getContext().getString(R.string.admin);
            }
        }
        // Non-admins with a null or empty name fall back to the visible id, the same as anonymous
        // profiles.
        if (profile.isAnonymous() || StringUtil.isEmpty(profile.getName())) {
            return AlladorApplication.getContext().getString(R.string.seller) +
                    " #" + profile.getVisibleId();
        }
        return profile.getName();
    }

    /**
     * Builds the support header from the stored user name and device id.
     */
    public static String getSupportHeaderInfo(Context context) {
        String deviceId = SharedPreferencesHandler.getDeviceId(context);
        String username = SharedPreferencesHandler.getProfileName(context);
        // The arguments fill the resource's placeholders in order: username first, then device id.
        return context.getString(R.string.support_header_info, username, deviceId);
    }

    /**
     * Helper method to quickly save the URL to the device clipboard.
     * Useful method for saving from either a sale share link or profile share link.
     */
    public static void saveUrlToClipBoard(ClipboardManager clipboard, String stringUrl) {
        ClipData clip = ClipData.newPlainText("url", stringUrl);
        clipboard.setPrimaryClip(clip);
    }

    public static String getProfileLink(Profile profile) {

        String profileLinkEnding;
        if (profile.getProfileLinks() != null && profile.getProfileLinks().size() > 0) {
            profileLinkEnding = ((ProfileLink) profile.getProfileLinks().get(0)).getLink();
        } else {
            profileLinkEnding = "seller/" + profile.getId();
        }

        return "shop.example/" + profileLinkEnding;
    }
}
