package com.allador.android.data.login;

import android.content.Context;

import com.pelrevel.common.api.v2.LoginDTO;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.login.LoginEvent;
import com.allador.android.data.events.login.LogoutEvent;
import com.allador.android.data.providers.LoginProvider;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import okhttp3.Request;

/**
 * Keeps the login state of the HTTP client and logs in on its behalf. LoginInterceptor asks it
 * before each request, and the client's Authenticator hands it every 401 reply. Its methods are
 * called from OkHttp's threads and are safe to call from several at once; login blocks the calling
 * thread, so it must never run on the main thread.
 */
public class LoginHandler {

    private static final String TAG = "LoginHandler";

    private final LoginProvider loginProvider;
    private final Object loginLock = new Object();

    private volatile boolean loggedIn;
    private volatile boolean loggingIn;
    /** System.nanoTime() of the last login that succeeded. */
    private volatile long lastLoginAt;
    /** The thread running a blocking login, so its own login request is let through. */
    private volatile Thread loginThread;

    public LoginHandler(AlladorBus bus, LoginProvider loginProvider) {
        this.loginProvider = loginProvider;
        // Logins started elsewhere (AlladorLoginManager at launch) report here through the bus.
        bus.register(this);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLoggingIn() {
        return loggingIn;
    }

    public void setLoggingIn() {
        loggingIn = true;
    }

    public void disableLoggingIn() {
        loggingIn = false;
    }

    /**
     * Logs this device in on the calling thread, unless another thread logged in after this call
     * was made, and gives back the request to send now: the same request, which the client's
     * cookie jar sends with the new session cookie. Returns null when the login failed.
     */
    public Request login(Request request) {
        long askedAt = System.nanoTime();
        if (loginThread == Thread.currentThread()) {
            // The login request itself, passing through the interceptors.
            return request;
        }
        synchronized (loginLock) {
            if (loggedIn && lastLoginAt - askedAt > 0) {
                Log.d(TAG, "Logged in by another request meanwhile");
                return request;
            }
            loggedIn = false;
            setLoggingIn();
            loginThread = Thread.currentThread();
            try {
                Context context = AlladorApplication.getContext();
                String deviceId = SharedPreferencesHandler.getDeviceId(context);
                LoginDTO dto = new LoginDTO(deviceId, SharedPreferencesHandler.getRegistrationId(context));
                LoginEvent event = loginProvider.loginBlocking(dto, new LoginEvent(deviceId));
                if (event.getState() == NetworkEvent.State.SUCCESS) {
                    markLoggedIn();
                    return request;
                }
                Log.w(TAG, "Login failed: " + event.getNetworkError());
                return null;
            } finally {
                loginThread = null;
                disableLoggingIn();
            }
        }
    }

    private void markLoggedIn() {
        lastLoginAt = System.nanoTime();
        loggedIn = true;
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                markLoggedIn();
                disableLoggingIn();
                break;
            case FAILURE:
                disableLoggingIn();
                break;
            default:
                break;
        }
    }

    /**
     * A logout ends the session, so the next request logs in again before it is sent.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event.getState() == NetworkEvent.State.SUCCESS) {
            loggedIn = false;
        }
    }
}
