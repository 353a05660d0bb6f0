/*
 * Holds the permission groups and request codes for camera and location, and checks the groups
 * against the application context through EasyPermissions. The checks are static and need no
 * instance. The request-code tests let a result handler tell which group a result belongs to.
 */
package com.allador.android.data.permissions;

import android.Manifest;
import android.content.Context;

import com.allador.android.AlladorApplication;

public class PermissionProvider {
    private static final int REQUEST_CAMERA_PERMISSIONS = 201;
    private static final int REQUEST_LOCATION_PERMISSIONS = 202;

    private final Context context;

    /**
     * The camera group also asks for write access to external storage, so both are checked
     * together.
     */
    public static final String[] cameraPerms = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] locationPerms = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public PermissionProvider(Context context) {
        this.context = context;
    }


    /**
     * Check for required permissions to access the camera. This includes writing to
     * external storage.
     */
    public static boolean hasCameraPermissions() {
        return EasyPermissions.hasPermissions(AlladorApplication.getContext(), cameraPerms);
    }

    /**
     * Check for required permissions to access the location.
     */
    public static boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(AlladorApplication.getContext(), locationPerms);
    }

    /**
     * Codes 201 and 202 differ from PermissionUtils' 91 and 92, so these tests match only requests
     * made with this class's codes.
     */
    public static boolean isCameraRequest(final int requestCode) {
        return requestCode == REQUEST_CAMERA_PERMISSIONS;
    }
    public static boolean isLocationRequest(final int requestCode) {
        return requestCode == REQUEST_LOCATION_PERMISSIONS;
    }
}
