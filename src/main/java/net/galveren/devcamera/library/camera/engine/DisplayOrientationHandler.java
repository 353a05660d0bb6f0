package net.galveren.devcamera.library.camera.engine;

import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Works out the clockwise rotation, in degrees, that makes the camera preview upright on the
 * current display.
 */
public class DisplayOrientationHandler {

    private int displayOrientation;

    /**
     * Combines the camera sensor's mounting orientation with the display rotation. A front camera
     * is mirrored, so its result is turned the other way.
     */
    public void determineDisplayOrientation(int cameraId, WindowManager windowManager) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
    }

    /**
     * The value from the last determineDisplayOrientation call; 0 before any call.
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }
}
