package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the Facebook SDK's CallbackManager: routes the results of Facebook's activities
 * (the login) to the callbacks registered with it. An activity passes its onActivityResult on.
 */
public interface CallbackManager {

    /** Returns true when the result was for one of this manager's callbacks and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Makes callback managers. */
    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
