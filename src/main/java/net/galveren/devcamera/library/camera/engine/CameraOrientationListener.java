package net.galveren.devcamera.library.camera.engine;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

/**
 * Tracks how the device is held, rounded to 0, 90, 180 or 270 degrees, so a picture can be
 * rotated to match the orientation at the moment the shutter was pressed.
 */
public class CameraOrientationListener extends OrientationEventListener {

    private int currentNormalizedOrientation;
    private int rememberedNormalOrientation;

    public CameraOrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN (device lying flat) keeps the last known orientation.
        if (orientation != ORIENTATION_UNKNOWN) {
            currentNormalizedOrientation = normalize(orientation);
        }
    }

    /**
     * Rounds 0..359 to the nearest quarter turn: 316..359 and 0..45 give 0, 46..135 gives 90, 136..225 gives
     * 180 and 226..315 gives 270.
     */
    private int normalize(int degrees) {
        if (degrees > 315 || degrees <= 45) {
            return 0;
        }
        if (degrees <= 135) {
            return 90;
        }
        if (degrees <= 225) {
            return 180;
        }
        return 270;
    }

    /**
     * Freezes the current orientation until the next call.
     */
    public void rememberOrientation() {
        rememberedNormalOrientation = currentNormalizedOrientation;
    }

    public int getRememberedNormalOrientation() {
        return rememberedNormalOrientation;
    }
}
