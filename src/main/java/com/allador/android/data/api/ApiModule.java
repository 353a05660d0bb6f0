/*
 * Dagger module that builds the app's HTTP stack. An interceptor list, a CookieManager backed by a
 * PersistentCookieStore, and an Authenticator that falls back on the LoginHandler all go into one
 * OkHttpClient. provideRetrofit then pairs that client with the Gson from ResponseParser and the
 * base URL. Every provider is marked @Singleton, so the component holding this module hands out
 * one instance of each type.
 */
package com.allador.android.data.api;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.allador.android.AlladorApplication;
import com.allador.android.data.login.LoginHandler;
import com.allador.android.data.network.LoginInterceptor;
import com.allador.android.data.network.ResponseParser;
import com.allador.android.data.network.AlladorHeaderInterceptor;
import com.allador.android.data.network.cookies.PersistentCookieStore;

import dagger.Provides;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * Used in seconds for the read, connect and write timeouts, so each of these phases may take
     * up to 20 seconds on its own.
     */
    public final static int RETROFIT_TIMEOUT = 20; //seconds

    /**
     * Base URL of the REST API: the system property allador.api.url, else the production URL.
     */
    public static String getBaseUrl() {
        // Retrofit rejects a base URL whose path does not end in a slash, so any value set through
        // the property must keep the trailing slash.
        return System.getProperty("allador.api.url", "https://listings.example/api/v2/");
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10485760 bytes, stored in the app's cache directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(application.getCacheDir(), cacheSize);
        return cache;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return ResponseParser.createGson();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(List<Interceptor> interceptors,
                                     CookieHandler cookieHandler,
                                     Authenticator alladorAuthenticator) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Interceptors are added in list order, and OkHttp runs application interceptors in that
        // order. The logging interceptor therefore sees each request before the header and login
        // interceptors handle it.
        for (Interceptor interceptor: interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        // JavaNetCookieJar adapts the java.net handler, so cookies that responses set go into the
        // persistent store and are sent back on later requests.
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieHandler));
        clientBuilder.authenticator(alladorAuthenticator);
        clientBuilder.readTimeout(RETROFIT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(RETROFIT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(RETROFIT_TIMEOUT, TimeUnit.SECONDS);

        return clientBuilder.build();
    }

    @Provides
    @Singleton
    Authenticator provideAlladorAuthenticator() {
        return new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                // OkHttp calls this when a response comes back 401. The request returned here is
                // sent in place of the failed one, and a null return makes OkHttp pass the 401
                // back to the caller.
                LoginHandler loginHandler = AlladorApplication.getLoginHandler();
                return loginHandler.login(response.request());
            }
        };
    }

    @Provides
    @Singleton
    CookieHandler provideCookieHandler(Context context, PersistentCookieStore persistentCookieStore) {
        // ACCEPT_ALL keeps every cookie a response sets and skips the origin-domain check of the
        // default policy.
        return new CookieManager(persistentCookieStore, CookiePolicy.ACCEPT_ALL);
    }

    @Provides
    @Singleton
    PersistentCookieStore persistentCookieStore(Context context) {
        return new PersistentCookieStore(context);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    CookieManager provideCookieManager() {
        return new java.net.CookieManager();
    }


    @Provides
    @Singleton
    List<Interceptor> provideInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();

        // Log request and response lines only, so credentials and cookies stay out of the log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        interceptors.add(loggingInterceptor);

        // Add the app's headers to each request
        AlladorHeaderInterceptor alladorHeaderInterceptor = new AlladorHeaderInterceptor();
        interceptors.add(alladorHeaderInterceptor);

        LoginInterceptor loginInterceptor = new LoginInterceptor();
        interceptors.add(loginInterceptor);

        return interceptors;
    }
}
