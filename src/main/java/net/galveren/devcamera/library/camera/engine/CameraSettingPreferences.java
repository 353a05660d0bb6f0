/*
 * Stores and reads the chosen flash mode, as its enum name, in a private SharedPreferences file.
 */
package net.galveren.devcamera.library.camera.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import net.galveren.devcamera.library.camera.engine.settings.FlashMode;

public class CameraSettingPreferences {
    private static final String FLASH_MODE = "flash_mode";

    private static SharedPreferences getCameraSettingPreferences(@NonNull Context context) {
        return context.getSharedPreferences("com.allador.libs.devcamera", Context.MODE_PRIVATE);
    }

    public static void saveCameraFlashMode(@NonNull Context context, @NonNull FlashMode flashMode) {
        final SharedPreferences cameraPreferences = getCameraSettingPreferences(context);
        if (cameraPreferences != null) {
            SharedPreferences.Editor editor = cameraPreferences.edit();
            editor.putString(FLASH_MODE, flashMode.name());
            // apply writes to disk in the background, so the call returns before the value is
            // persisted, though later reads in this process already see it.
            editor.apply();
        }
    }

    /**
     * Returns OFF when nothing is stored. A stored string that is not a FlashMode constant name
     * makes valueOf throw IllegalArgumentException.
     */
    public static FlashMode getCameraFlashMode(@NonNull Context context) {
        final SharedPreferences cameraPreferences = getCameraSettingPreferences(context);
        FlashMode flashMode = FlashMode.OFF;
        if (cameraPreferences != null) {
            String flashValue = cameraPreferences.getString(FLASH_MODE, FlashMode.OFF.name());
            flashMode = FlashMode.valueOf(flashValue);
        }
        return flashMode;
    }
}
