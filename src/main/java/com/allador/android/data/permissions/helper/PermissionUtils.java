/*
 * Shared request codes and permission arrays for camera-with-storage and location permission
 * requests.
 */
package com.allador.android.data.permissions.helper;

import android.Manifest;

/**
 * Util class for storing data needed for the permissions
 */
public class PermissionUtils {

  /**
   * Results are matched by these codes, so each request needs its own distinct value.
   */
  public static final int REQUEST_CAMERA_PERMISSIONS = 91;
  public static final int REQUEST_LOCATION_PERMISSIONS = 92;

  public static final String[] CameraAndStoragePerms = {Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public static final String[] LocationPerms = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION};
}
