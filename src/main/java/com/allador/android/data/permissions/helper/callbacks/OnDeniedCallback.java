package com.allador.android.data.permissions.helper.callbacks;

/**
 * The user's answer to the message shown after the permissions were denied: ask again or give up.
 */
public interface OnDeniedCallback {
    void onDeniedRetry();

    void onDeniedCancelled();
}
