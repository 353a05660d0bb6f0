package com.allador.android.data.permissions.helper.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.allador.android.R;
import com.allador.android.data.permissions.helper.AskForPermissionHelper;
import com.allador.android.data.permissions.helper.PermissionUtils;
import com.allador.android.data.permissions.helper.callbacks.OnDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnPermDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnRationaleCallback;
import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;

/**
 * Asks for the camera and storage permissions needed to send a photo in a message thread. It uses
 * the same camera request code as SaleCameraPermissionHelper, so results are recognised with
 * SaleCameraPermissionHelper.isCameraRequest.
 */
public class MessageCameraPermissionHelper extends AskForPermissionHelper {

    public MessageCameraPermissionHelper(Context context, PermissionCallback callback) {
        super(context, callback);
    }

    public void requestCameraPermissions(Fragment fragment) {
        requestPermissions(fragment, PermissionUtils.REQUEST_CAMERA_PERMISSIONS, PermissionUtils.CameraAndStoragePerms);
    }

    @Override
    public void onRationale(Context context, OnRationaleCallback callback) {
        showRationaleDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_message_rationale),
                context.getString(R.string.permission_continue),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDenied(Context context, OnDeniedCallback callback) {
        showDeniedDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_denied),
                context.getString(R.string.permission_retry),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDeniedPermanently(Context context, OnPermDeniedCallback callback) {
        showDeniedPermanentlyDialog(context,
                context.getString(R.string.permission_camera_title),
                context.getString(R.string.permission_camera_denied_permanently),
                context.getString(R.string.permission_open_settings),
                context.getString(R.string.permission_not_now),
                callback);
    }
}
