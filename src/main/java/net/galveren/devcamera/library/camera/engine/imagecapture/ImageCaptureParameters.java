/*
 * Mutable holder for rotation, orientation and the camera and preview descriptors that
 * ImageCaptureHandler reads when a picture arrives. Nothing is set at construction, so rotation
 * and orientation default to 0 and both descriptors to null. Callers must therefore fill it before
 * capture, or the handler fails on the null descriptors.
 */
package net.galveren.devcamera.library.camera.engine.imagecapture;

import net.galveren.devcamera.library.camera.engine.CameraDescriptor;
import net.galveren.devcamera.library.camera.ui.preview.PreviewDescriptor;

public class ImageCaptureParameters {

    private int rotation;
    private int orientation;
    private CameraDescriptor cameraDescriptor;
    PreviewDescriptor previewDescriptor;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public CameraDescriptor getCameraDescriptor() {
        return cameraDescriptor;
    }

    public void setCameraDescriptor(CameraDescriptor cameraDescriptor) {
        this.cameraDescriptor = cameraDescriptor;
    }

    public PreviewDescriptor getPreviewDescriptor() {
        return previewDescriptor;
    }

    public void setPreviewDescriptor(PreviewDescriptor previewDescriptor) {
        this.previewDescriptor = previewDescriptor;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
