package com.allador.android.data.permissions.helper.callbacks;

/**
 * The user's answer to the message shown when the permissions are denied for good ("never ask
 * again"): open the app's settings or give up.
 */
public interface OnPermDeniedCallback {
    void onPermDeniedShowSettings();

    void onPermDeniedCancelled();
}
