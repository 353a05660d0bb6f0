/*
 * Builds app-scheme URIs by joining the base scheme, a host word and, where needed, one path
 * segment, then parsing the result into a Uri.
 */
package com.allador.android.util;

import android.net.Uri;

public class AppSchemeUtil {

    private static final String BASE_SCHEME = "allador://";
    private static final String SCHEME_PROFILE = "profile";
    private static final String SCHEME_MYPROFILE = "myprofile";
    private static final String SCHEME_HOME = "home";

    public static Uri createMyProfileUri(Long userId) {
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(BASE_SCHEME)
                .append(SCHEME_MYPROFILE)
                .append("/")
                .append(String.valueOf(userId));
        return Uri.parse(textBuilder.toString());

    }

    public static Uri createHomeUri() {
        StringBuilder re = new StringBuilder();
        re.append(BASE_SCHEME)
                .append(SCHEME_HOME);
        return Uri.parse(re.toString());
    }
}
