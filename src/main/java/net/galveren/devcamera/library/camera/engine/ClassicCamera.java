/*
 * Drives the legacy android.hardware.Camera API behind a CameraPreview surface, tracking progress
 * in a CameraState field. init registers this object as the preview holder's callback, so
 * surfaceCreated opens the camera and surfaceDestroyed queues a background stop. openCamera then
 * calls startPreview, which sets orientation and parameters before starting the preview. Open and
 * preview failures retry through restart until retryCounter reaches the settings' maximum, then
 * report ERROR to the listener. openCamera and the stop task lock the same instance, so a queued
 * stop completes before a new open proceeds.
 */
package net.galveren.devcamera.library.camera.engine;

import android.app.Activity;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import net.galveren.devcamera.library.camera.engine.exceptions.IllegalCameraStateException;
import net.galveren.devcamera.library.camera.engine.settings.CameraState;
import net.galveren.devcamera.library.camera.engine.settings.CameraType;
import net.galveren.devcamera.library.camera.engine.settings.FlashMode;
import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;

public class ClassicCamera implements SurfaceHolder.Callback {

    private static final String TAG = "ClassicCamera";

    /**
     * Passed as the width argument to CameraUtil.determineBestPreviewSize; the picture constant
     * below goes to determineBestPictureSize.
     */
    private static final int PREVIEW_SIZE_MAX_WIDTH = 2048;
    private static final int PICTURE_SIZE_PREFERRED_WIDTH = 2048;

    private CameraSettings cameraSettings;
    private CameraStateListener cameraStateListener;
    private CameraPreview cameraPreview;
    private Camera activeCamera;
    private int activeCameraId;

    private CameraState state;
    /**
     * Counts consecutive failed open or preview attempts, is compared with getMaxOpenCameraRetries
     * in both openCamera and startPreview, and is reset to 0 once a preview starts.
     */
    private int retryCounter = 0;

    private Activity activity;

    private DisplayOrientationHandler displayOrientationHandler;

    private CameraDescriptor cameraDescriptor;

    public boolean isOpened() {
        return false;
    }

    /**
     * Must run before any surface callback; adding the callback last means surfaceCreated finds
     * settings, preview, descriptor and orientation handler already assigned.
     */
    public void init(Activity activity, final CameraStateListener cameraStateListener, CameraSettings cameraSettings, CameraPreview cameraPreview) {
        Log.d(TAG, "INIT");

        this.activity = activity;

        this.state = CameraState.INIT;

        this.cameraSettings = cameraSettings;
        this.cameraPreview = cameraPreview;

        this.cameraDescriptor = new CameraDescriptor();

        this.cameraStateListener = cameraStateListener;

        this.displayOrientationHandler = new DisplayOrientationHandler();

        this.cameraPreview.getHolder().addCallback(this);
    }

    // Lifecycle
    public boolean canResume() {
        // pause leaves the state PAUSED, so this is true only after a full stop, not after pause
        // alone.
        return (this.state == CameraState.STOPPED && this.cameraPreview != null);
    }

    /**
     * Stops the preview and detaches the camera from the view but keeps the camera object open;
     * resume reopens it anyway.
     */
    public void pause() {
        stopPreview();
        this.state = CameraState.PAUSED;
    }

    public void resume() {
        restart();
    }

    /**
     * Also the retry path: openCamera and startPreview call it on failure, so attempts nest
     * recursively until retryCounter hits the limit.
     */
    private void restart() {
        this.state = CameraState.INIT;
        openCamera();
    }

    /**
     * Synchronized with openCamera so the check-and-set of IS_STOPPING cannot interleave with an
     * open; calls while already stopping or stopped queue no second task.
     */
    public synchronized void stopAsync() {
        if (this.state != CameraState.IS_STOPPING && this.state != CameraState.STOPPED) {
            this.state = CameraState.IS_STOPPING;
            new StopCameraAsyncTask().execute();
        }
    }

    /**
     * Runs stop off the calling thread while holding the ClassicCamera lock.
     */
    class StopCameraAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            synchronized (ClassicCamera.this) {
                // Skipped when openCamera has already run this stop and reopened the camera.
                if (state == CameraState.IS_STOPPING) {
                    stop();
                }
            }
            return null;
        }
    }

    /**
     * Ends in STOPPED on both branches; the first branch sets IS_STOPPING, stops the preview, then
     * releases the camera through closeCamera.
     */
    public void stop() {
        Log.w(TAG, "STOP CAMERA:" + state + ", " + this.activeCamera);
        if (this.state != CameraState.STOPPED) {
            this.state = CameraState.IS_STOPPING;
            stopPreview();
            Log.d(TAG, "Stopped preview");
            closeCamera();
            Log.d(TAG, "Stopped camera");
        } else {
            Log.w(TAG, "Already stopped camera");
        }
        this.state = CameraState.STOPPED;
    }

    // Private methods
    private synchronized void openCamera() {
        // A stop still queued from a destroyed surface finishes before this open, so it cannot
        // release the new camera or overwrite its state.
        if (this.state == CameraState.IS_STOPPING) {
            stop();
        }

        // Keeps startPreview outside the try, so a failure inside startPreview is not caught and
        // retried here as an open failure.
        boolean openedCamera = false;

        try {
            // An unmapped CameraType makes getCameraId throw, which the catch below treats like
            // any other open failure.
            this.activeCameraId = getCameraId(cameraSettings.getCameraType());
            this.activeCamera = Camera.open(activeCameraId);
            this.cameraDescriptor.setCameraType(this.cameraSettings.getCameraType());

            this.cameraPreview.setCamera(this.activeCamera);

            openedCamera = true;
        } catch (Exception e) {
            Log.w(TAG, "Failed to open camera: " + e.getLocalizedMessage());

            // With a maximum of 3, failures at counts 0, 1 and 2 increment and reopen; the next
            // failure at count 3 sets ERROR, so there are four attempts in all.
            if (retryCounter >= cameraSettings.getMaxOpenCameraRetries()) {
                this.state = CameraState.ERROR;
                this.cameraStateListener.onCameraError(e);
            } else {
                this.retryCounter++;

                // restart calls openCamera again on this thread; the synchronized lock is
                // reentrant, so the nested call does not block.
                restart();
            }
        }

        if (openedCamera) {
            startPreview();
        }

    }

    /**
     * Nulling the field makes stopPreview, determineDisplayOrientation and setFlashMode skip the
     * released camera.
     */
    private void closeCamera() {
        if (this.activeCamera != null) {
            this.activeCamera.release();
            this.activeCamera = null;
        }
        this.state = CameraState.STOPPED;
    }

    /**
     * Orientation and parameters must be set before setPreviewDisplay and startPreview so the
     * first frames use them.
     */
    private void startPreview() {
        determineDisplayOrientation();
        setupCamera();

        boolean startedPreview = false;
        try {
            // Only IOException is handled here; other runtime exceptions propagate to the caller.
            this.activeCamera.setPreviewDisplay(cameraPreview.getHolder());
            this.activeCamera.startPreview();

            this.setState(CameraState.PREVIEW);
            this.state = CameraState.PREVIEW;
            startedPreview = true;
        } catch (IOException e) {
            Log.w(TAG, "Failed to open camera: " + e.getLocalizedMessage());
            startedPreview = false;

            if (this.retryCounter >= cameraSettings.getMaxOpenCameraRetries()) {
                Log.d(TAG, "Retrycounter: " + retryCounter + ", should stop");

                this.state = CameraState.ERROR;

                notifyListeners(this.state);
                this.cameraStateListener.onCameraError(e);
                // State is ERROR here, not IS_STOPPING or STOPPED, so stopAsync does queue a task
                // that releases the camera.
                this.stopAsync();
            } else {
                Log.d(TAG, "Retrycounter: " + retryCounter + ", should retry");
                this.retryCounter++;
                // Releases the camera before restart so the following Camera.open does not hit the
                // still-held device.
                closeCamera();
                restart();
            }

            Log.d(TAG, "Can't start camera preview due to IOException " + e);
        }

        if (startedPreview) {
            this.retryCounter = 0;
        }

    }

    /**
     * Null checks let this run when no camera is open or no preview is attached.
     */
    private void stopPreview() {
        if (this.activeCamera != null) {
            this.activeCamera.stopPreview();
        }
        if (this.cameraPreview != null) {
            this.cameraPreview.setCamera(null);
        }
    }

    /**
     * Picks preview and picture sizes through CameraUtil, records them in cameraDescriptor,
     * enables continuous-picture focus only when supported, and adds the stored flash mode. A
     * single setParameters call at the end applies everything together.
     */
    private void setupCamera() {
        Camera.Parameters parameters = this.activeCamera.getParameters();
        Camera.Size previewSize = CameraUtil.determineBestPreviewSize(parameters, PREVIEW_SIZE_MAX_WIDTH);
        Camera.Size pictureSize = CameraUtil.determineBestPictureSize(parameters, PICTURE_SIZE_PREFERRED_WIDTH);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        this.cameraDescriptor.setPreviewSize(previewSize);
        this.cameraDescriptor.setPictureSize(pictureSize);

        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        checkValidAndSetFlashMode(parameters, this.cameraSettings.getFlashMode());
        this.activeCamera.setParameters(parameters);
    }


    // Public methods
    public boolean takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawPictureCallback, Camera.PictureCallback jpegPictureCallback) {
        // Returns false without touching the camera unless the state is PREVIEW, for example while
        // stopping or after an error.
        boolean handled = false;
        Log.d(TAG, "Taking picture");
        if (this.state == CameraState.PREVIEW) {
            this.activeCamera.takePicture(shutterCallback, rawPictureCallback, jpegPictureCallback);
            handled = true;
        }
        return handled;
    }

    private void determineDisplayOrientation() {
        // Computes the orientation from activeCameraId and the window; it is applied only when a
        // camera is open.
        this.displayOrientationHandler.determineDisplayOrientation(this.activeCameraId, this.activity.getWindowManager());
        if (this.activeCamera != null) {
            this.activeCamera.setDisplayOrientation(this.displayOrientationHandler.getDisplayOrientation());
        }
    }


    /**
     * Runs every time the surface is created again, such as when it returns after
     * surfaceDestroyed.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.d(TAG, "Opened surface");
        Log.d(TAG, "Reopening surface..");
        openCamera();
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * Only queues the stop; a following surfaceCreated runs any still-pending stop synchronously
     * inside openCamera first.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.d(TAG, "Surface destroyed");
        this.stopAsync();
    }

    private void setState(CameraState newState) {
        this.state = newState;
        notifyListeners(this.state);
    }

    private void notifyListeners(CameraState newState) {
    }

    /**
     * Returns the CameraInfo facing constant, which openCamera passes straight to Camera.open as
     * the camera id.
     */
    public int getCameraId(CameraType cameraType) {
        int id ;
        switch(cameraType) {
            case BACK:
                id = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
            case FACING:
                id = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            default:
                throw new IllegalCameraStateException("Unknown CameraType.");
        }
        return id;
    }

    /**
     * Uses activeCameraId, so the result reflects the last opened camera. For a back camera with
     * sensor orientation 90 and orientation 270: (90+270)%360 = 0. For a front camera with 270 and
     * 90: (270-90+360)%360 = 180. The +360 keeps the front result non-negative for inputs up to
     * 360.
     */
    public int getRotation(int orientation) {

        int rotation;

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(activeCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation - orientation + 360) % 360;
        } else {  // back-facing camera
            rotation = (info.orientation + orientation) % 360;
        }

        return rotation;
    }

    public CameraDescriptor getCameraDescriptor() {
        return this.cameraDescriptor;
    }

    /**
     * The mode is stored in the settings first, so the next setupCamera applies it even when no
     * camera is open now; an open camera gets it immediately.
     */
    public void setFlashMode(FlashMode mode) {
        this.cameraSettings.setFlashMode(mode);
        if (this.activeCamera != null && this.activeCamera.getParameters() != null) {
            Camera.Parameters parameters = this.activeCamera.getParameters();
            checkValidAndSetFlashMode(parameters, mode);
            this.activeCamera.setParameters(parameters);
        }
    }

    /**
     * A null list or an unsupported value leaves the parameters' flash setting unchanged and only
     * logs.
     */
    private void checkValidAndSetFlashMode(Camera.Parameters parameters, FlashMode mode) {
        List<String> flashModes = parameters.getSupportedFlashModes();
        String cameraFlashMode = getFlashModeValue(mode);
        if (flashModes != null && flashModes.contains(cameraFlashMode)) {
            parameters.setFlashMode(cameraFlashMode);
        } else {
            Log.w(TAG, "Flash mode unavailable: " + mode + "; " + cameraFlashMode);
        }
    }

    /**
     * Any other enum value falls back to off.
     */
    private String getFlashModeValue(FlashMode mode) {
        String flashMode;
        switch(mode) {
            case ON:
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case OFF:
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                break;
            case AUTO:
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            default:
                Log.w(TAG, "UNSUPPORTED FLASHMODE: " + mode);
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        return flashMode;
    }
}
