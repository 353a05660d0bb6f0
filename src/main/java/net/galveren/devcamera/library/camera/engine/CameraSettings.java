/*
 * Holds the camera type, flash mode, focus mode and the retry limit for opening the camera, with
 * plain setters and a fluent builder. The retry limit starts at DEFAULT_OPEN_CAMERA_RETRIES, and
 * the three enum fields stay null unless set. createDefault picks the back camera with automatic
 * flash and focus.
 */
package net.galveren.devcamera.library.camera.engine;

import net.galveren.devcamera.library.camera.engine.settings.CameraType;
import net.galveren.devcamera.library.camera.engine.settings.FlashMode;
import net.galveren.devcamera.library.camera.engine.settings.FocusMode;

public class CameraSettings {
    /**
     * Default retry count, used unless a caller sets another.
     */
    public static final int DEFAULT_OPEN_CAMERA_RETRIES = 2;

    private CameraType cameraType;
    private FlashMode flashMode;
    private FocusMode focusMode;
    private int maxOpenCameraRetries = DEFAULT_OPEN_CAMERA_RETRIES;

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public void setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
    }

    public int getMaxOpenCameraRetries() {
        return maxOpenCameraRetries;
    }

    public void setMaxOpenCameraRetries(int maxOpenCameraRetries) {
        this.maxOpenCameraRetries = maxOpenCameraRetries;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance rather than copying at build.
         */
        CameraSettings cameraSettings;

        public Builder() {
            cameraSettings = new CameraSettings();
        }

        public Builder setCameraType(CameraType cameraType) {
            cameraSettings.cameraType = cameraType;
            return this;
        }

        public Builder setFlashMode(FlashMode flashMode) {
            cameraSettings.flashMode = flashMode;
            return this;
        }

        public Builder setFocusMode(FocusMode focusMode) {
            cameraSettings.focusMode = focusMode;
            return this;
        }

        public Builder setMaxOpenCameraRetries(int maxOpenCameraRetries) {
            cameraSettings.maxOpenCameraRetries = maxOpenCameraRetries;
            return this;
        }

        /**
         * Returns the same object the builder keeps, so calling builder setters afterwards changes
         * settings that were already built.
         */
        public CameraSettings build() {
            return cameraSettings;
        }
    }

    /**
     * The retry count is not set here, so it stays at DEFAULT_OPEN_CAMERA_RETRIES.
     */
    public static CameraSettings createDefault() {
        return builder()
                .setCameraType(CameraType.BACK)
                .setFlashMode(FlashMode.AUTO)
                .setFocusMode(FocusMode.AUTO)
                .build();
    }
}
