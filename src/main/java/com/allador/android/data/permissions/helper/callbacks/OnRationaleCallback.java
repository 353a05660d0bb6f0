package com.allador.android.data.permissions.helper.callbacks;

/**
 * The user's answer to the explanation shown before the permissions are asked for.
 */
public interface OnRationaleCallback {
    void onRationaleAccepted();

    void onRationaleCancelled();
}
