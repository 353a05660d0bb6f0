package com.allador.android.data.permissions.helper.callbacks;

/**
 * Receives the end of a permission request made through AskForPermissionHelper.
 */
public interface PermissionCallback {
    /**
     * All the asked permissions are granted.
     */
    void onPermissionsGranted(int requestCode);

    /**
     * The user turned the request down; nothing more will be asked for it.
     */
    void onPermissionRejected(int requestCode);
}
