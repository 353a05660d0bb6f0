package com.allador.android.data.permissions.helper.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.allador.android.R;
import com.allador.android.data.permissions.helper.PermissionUtils;
import com.allador.android.data.permissions.helper.callbacks.OnRationaleCallback;
import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;

/**
 * Asks for the camera and storage permissions needed to send a photo in a message thread. It is
 * the new-sale camera helper with its own rationale: the same permissions, request code (results
 * are recognised with SaleCameraPermissionHelper.isCameraRequest) and denied dialogs.
 */
public class MessageCameraPermissionHelper extends SaleCameraPermissionHelper {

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
}
