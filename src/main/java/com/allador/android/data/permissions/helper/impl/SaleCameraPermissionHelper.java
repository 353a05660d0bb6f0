/*
 * Supplies the camera texts for the three dialogs of a permission request: the explanation before
 * asking, the retry offer after a denial and the settings offer after a denial for good.
 * requestCameraPermissions starts the request with the shared camera request code, and
 * isCameraRequest and shouldHandle let a host send the result back here.
 * MessageCameraPermissionHelper reuses all of this with its own rationale.
 */
package com.allador.android.data.permissions.helper.impl;

import android.app.Activity;
import android.content.Context;

import com.allador.android.R;
import com.allador.android.data.permissions.helper.AskForPermissionHelper;
import com.allador.android.data.permissions.helper.PermissionUtils;
import com.allador.android.data.permissions.helper.callbacks.OnDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnPermDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnRationaleCallback;
import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;

/**
 * Asks for the camera and storage permissions needed to photograph a new sale, explaining why in
 * its dialogs. The outcome goes to the PermissionCallback with the camera request code.
 */
public class SaleCameraPermissionHelper extends AskForPermissionHelper {

    public SaleCameraPermissionHelper(Context context, PermissionCallback callback) {
        super(context, callback);
    }

    /**
     * True for the request code this helper (and MessageCameraPermissionHelper) asks with.
     */
    public static boolean isCameraRequest(int requestCode) {
        // Static, so a host can test a result code before it has built a helper. Both camera
        // helpers ask with this same code, so the code alone can't tell them apart.
        return requestCode == PermissionUtils.REQUEST_CAMERA_PERMISSIONS;
    }

    public void requestCameraPermissions(Activity activity) {
        requestPermissions(activity, PermissionUtils.REQUEST_CAMERA_PERMISSIONS, PermissionUtils.CameraAndStoragePerms);
    }

    /**
     * True when a result with this request code belongs to this helper.
     */
    public boolean shouldHandle(int requestCode) {
        return isCameraRequest(requestCode);
    }

    @Override
    public void onRationale(Context context, OnRationaleCallback callback) {
        // The title and both buttons are the same as in the message helper, which changes only the
        // message text.
        showRationaleDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_sale_rationale),
                context.getString(R.string.permission_continue),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDenied(Context context, OnDeniedCallback callback) {
        // Shown when the user said no but can still be asked again; the OnDeniedCallback learns
        // whether they chose to retry or to give up.
        showDeniedDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_denied),
                context.getString(R.string.permission_retry),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDeniedPermanently(Context context, OnPermDeniedCallback callback) {
        // Shown once the system will no longer ask by itself; the app's settings screen is then
        // the only way to grant the permissions, hence the settings button.
        showDeniedPermanentlyDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_denied_permanently),
                context.getString(R.string.permission_open_settings),
                context.getString(R.string.permission_not_now),
                callback);
    }
}
