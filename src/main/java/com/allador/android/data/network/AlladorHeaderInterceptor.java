/*
 * Adds location, locale and user-agent headers to each outgoing OkHttp request, then passes the
 * rebuilt request down the chain. The location is read from shared preferences on every call, so
 * the headers follow the latest stored fix without rebuilding the client.
 */
package com.allador.android.data.network;

import android.content.Context;
import android.location.Location;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.util.AlladorUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AlladorHeaderInterceptor implements Interceptor {

    public final static String USER_AGENT_PREFIX = "OkHttpClient/AlladorAndroid/";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Location location = SharedPreferencesHandler.getLastLocation(AlladorApplication.getContext());

        Request.Builder request = chain.request().newBuilder();
        // Latitude and longitude are sent only when a stored location exists; otherwise both
        // headers are left out.
        if (location != null) {
            // Locale.US keeps a dot as the decimal separator whatever the device language, and %f
            // gives six decimals, so 59.9 becomes "59.900000".
            request.addHeader("X-PelreVel-Latitude", String.format(Locale.US, "%f", location.getLatitude()));
            request.addHeader("X-PelreVel-Longitude", String.format(Locale.US, "%f", location.getLongitude()));
        }
        // Sends the device locale's toString form, such as "en_US".
        request.addHeader("X-PelreVel-Locale", Locale.getDefault().toString());

        request.addHeader("User-Agent", getUserAgentString(AlladorApplication.getContext()));

        Request newRequest = request.build();
        return chain.proceed(newRequest);
    }

    /**
     * E.g. version name 2.1 gives "OkHttpClient/AlladorAndroid/2.1".
     */
    public static String getUserAgentString(Context context) {
        // Prefix followed by the app version name
        return USER_AGENT_PREFIX + AlladorUtil.getAppVersionName(context);
    }

}
