/*
 * Front end to a ClassicCamera that checks arguments, logs lifecycle calls and forwards start,
 * pause, resume and stop. The CameraSettings given here are passed into the camera on start and
 * also updated on flash changes, so both sides share one settings object.
 */
package net.galveren.devcamera.library.camera.engine;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.galveren.devcamera.library.camera.engine.exceptions.IllegalCameraStateException;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureHandler;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureListener;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureParameters;
import net.galveren.devcamera.library.camera.engine.settings.FlashMode;
import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;

public class CameraController {
    private static final String TAG = "CameraController";
    private ClassicCamera classicCamera;
    private CameraSettings settings;
    private List<CameraDescriptor> cameraDescriptors = new ArrayList<>();
    /**
     * new Handler() binds to the Looper of the constructing thread, so the controller must be
     * created on a thread that has one, such as the main thread.
     */
    private Handler handler;

    public CameraController(CameraSettings settings) {
        this.settings = settings;
        this.classicCamera = new ClassicCamera();
        this.handler = new Handler();
    }

    /**
     * True if descriptors have been collected. Otherwise it falls back to asking the platform how
     * many cameras exist.
     */
    public boolean hasCameras() {
        return (cameraDescriptors != null && !cameraDescriptors.isEmpty()) || Camera.getNumberOfCameras() > 0;
    }

    /**
     * Activity and preview are checked up front so that the error surfaces here rather than inside
     * the camera. The listener is passed on unchecked.
     */
    public void start(Activity context, CameraStateListener cameraStateListener, CameraPreview preview) {
        if (context == null) {
            throw new IllegalCameraStateException("start: Activity is null");
        }
        if (preview == null) {
            throw new IllegalCameraStateException("start: Camera preview is null");
        }
        Log.d(TAG, "INIT");
        classicCamera.init(context, cameraStateListener, settings, preview);
    }

    public boolean canResume() {
        return classicCamera.canResume();
    }

    public void pause() {
        Log.d(TAG, "PAUSED");
        classicCamera.pause();
    }

    public void resume() {
        Log.d(TAG, "RESUMED");
        classicCamera.resume();
    }

    public void stop() {
        Log.d(TAG, "STOPPED");
        classicCamera.stop();
    }

    public void switchCamera() {

    }

    public void takePicture(ImageCaptureListener imageCaptureListener, ImageCaptureParameters imageCaptureParameters, Context context) {
        // Rotation and descriptor are set on the parameters before the handler is built, so the
        // handler receives them already filled in.
        imageCaptureParameters.setRotation(classicCamera.getRotation(imageCaptureParameters.getOrientation()));
        imageCaptureParameters.setCameraDescriptor(classicCamera.getCameraDescriptor());
        ImageCaptureHandler imageCaptureHandler = new ImageCaptureHandler(imageCaptureListener, imageCaptureParameters, context);
        classicCamera.takePicture(null, null, imageCaptureHandler);
    }

    public void stopAsync() {
        classicCamera.stopAsync();
    }

    /**
     * Updates the shared settings as well as the live camera, so a later start with the same
     * settings uses this mode.
     */
    public void changeFlashMode(FlashMode flashMode) {
        settings.setFlashMode(flashMode);
        classicCamera.setFlashMode(flashMode);
    }
}
