package net.galveren.devcamera.library.camera.engine;

/**
 * Receives camera errors. CameraController passes it on to ClassicCamera.init.
 */
public interface CameraStateListener {
    /**
     * Called when the camera reports an error.
     *
     * @param cameraException the error that occurred
     */
    void onCameraError(Exception cameraException);
}
