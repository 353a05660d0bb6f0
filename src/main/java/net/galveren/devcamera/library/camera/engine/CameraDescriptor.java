package net.galveren.devcamera.library.camera.engine;

import android.hardware.Camera;

import net.galveren.devcamera.library.camera.engine.settings.CameraType;

/**
 * What the open camera was set up with: its type and the chosen preview and picture sizes.
 * ClassicCamera fills it, image capture reads the sizes.
 */
public class CameraDescriptor {

    private CameraType cameraType;
    private Camera.Size previewSize;
    private Camera.Size pictureSize;

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(Camera.Size pictureSize) {
        this.pictureSize = pictureSize;
    }
}
