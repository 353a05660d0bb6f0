package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's LoginManager. There is no Facebook app or server to log in
 * with, so a login always completes as if the user had approved it: the result comes back through
 * the callback manager, on the main looper, with a new access token ("standin-facebook-" and a
 * random UUID) that also becomes the current one.
 */
public class LoginManager {

    private static final String TAG = "LoginManager";

    /** Request code the login result is delivered under (the SDK's login request code). */
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String EXTRA_TOKEN = "com.facebook.login.standin.token";

    private static LoginManager instance;

    private CallbackManagerImpl callbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The callback manager the activity passes its results to, and the callback for the login. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                if (resultCode == Activity.RESULT_OK && token != null) {
                    AccessToken accessToken = new AccessToken(token);
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("Login failed with result " + resultCode));
                }
                return true;
            }
        });
    }

    /** Logs in asking for the read permissions; the result goes to the registered callback. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookSdk.sdkInitialize(activity);
        Log.d(TAG, "Logging in with read permissions " + permissions);
        final CallbackManagerImpl manager = callbackManager;
        final String token = "standin-facebook-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (manager != null) {
                    manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK,
                            new Intent().putExtra(EXTRA_TOKEN, token));
                } else {
                    // Nobody to tell, but the user is logged in all the same.
                    AccessToken.setCurrentAccessToken(new AccessToken(token));
                }
            }
        });
    }

    /** Forgets the current login. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
