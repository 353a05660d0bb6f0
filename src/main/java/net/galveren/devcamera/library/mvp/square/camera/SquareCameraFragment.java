/*
 * Runs a square camera screen: a camera preview with a toolbar cover above and an action view
 * cover below, sized so that both covers plus a strip as tall as the preview is wide fill the base
 * view. onViewCreated builds the shared PreviewDescriptor, the CameraSettings and a
 * CameraController, onResume starts or resumes that controller, and onStop stops it. When the
 * preview reports its size, the cover heights are computed and applied. Capture and flash presses
 * arrive from CameraActionView, captured bitmaps come back through onBitmapReady, and images,
 * gallery requests and camera errors are passed on to the activity listener.
 */
package net.galveren.devcamera.library.mvp.square.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterfork.Bind;

import java.io.File;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.camera.engine.CameraController;
import net.galveren.devcamera.library.camera.engine.CameraOrientationListener;
import net.galveren.devcamera.library.camera.engine.CameraSettingPreferences;
import net.galveren.devcamera.library.camera.engine.CameraSettings;
import net.galveren.devcamera.library.camera.engine.CameraStateListener;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureListener;
import net.galveren.devcamera.library.camera.engine.imagecapture.ImageCaptureParameters;
import net.galveren.devcamera.library.camera.engine.settings.FlashMode;
import net.galveren.devcamera.library.camera.ui.animations.AnimationUtil;
import net.galveren.devcamera.library.camera.ui.preview.CameraActionView;
import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;
import net.galveren.devcamera.library.camera.ui.preview.PreviewDescriptor;
import net.galveren.devcamera.library.camera.ui.preview.PreviewLayoutChangedListener;
import net.galveren.devcamera.library.mvp.base.BaseCameraFragment;
import net.galveren.devcamera.library.util.ToolbarBackListenerHelper;

public class SquareCameraFragment extends BaseCameraFragment implements PreviewLayoutChangedListener, ImageCaptureListener, CameraActionView.CameraActionListener, CameraStateListener {

    private static final String TAG = "SquareCameraFragment";

    /**
     * Holds the persisted flash mode; it is read when cameraSettings is first created and written
     * on each flash change.
     */
    CameraSettingPreferences cameraSettingPreferences = new CameraSettingPreferences();
    View takePhotoButton;

    /**
     * Created in onAttach because it needs a Context; enabled in onViewCreated and onResume, and
     * disabled in onStop.
     */
    CameraOrientationListener orientationListener;

    // UI Elements
    @Bind("camera_preview")
    CameraPreview preview;
    @Bind("base_camera_view")
    View baseView;
    @Bind("camera_toolbar")
    Toolbar cameraToolbar;
    @Bind("camera_action_view")
    CameraActionView cameraActionView;
    @Bind("camera_overlay_view")
    View cameraOverlayView;
    @Bind("camera_shutter_view")
    View shutterView;
    @Bind("preview_image_holder")
    ImageView previewImage;

    private CameraSettings cameraSettings;

    /**
     * Created on the first onViewCreated of this instance and kept if the view is recreated, so
     * cover sizes computed for the first view are reused later.
     */
    private PreviewDescriptor previewDescriptor;
    /**
     * Rebuilt on every onViewCreated around the same cameraSettings object.
     */
    private CameraController controller;

    public static SquareCameraFragment newInstance() {
        return new SquareCameraFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        orientationListener = new CameraOrientationListener(context);
    }

    public SquareCameraFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.square_camera_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(TAG, "Previewdescriptor: "+ previewDescriptor);
        cameraToolbar.setNavigationOnClickListener(new ToolbarBackListenerHelper(this));

        // Only the first view of this instance registers for preview layout changes; a recreated
        // view reapplies the cover heights already stored in the descriptor instead of waiting for
        // a new measurement.
        if (previewDescriptor == null) {
            Log.d(TAG, "View is not null");
            preview.registerLayoutChangedListener(this);
            previewDescriptor = new PreviewDescriptor();
            previewDescriptor.isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } else {
            resizeTopAndBtmCover(previewDescriptor);
            Log.d(TAG, "Updated top bottom cover");
        }
        // Settings are kept across view recreation too; on first creation the flash mode is
        // restored from preferences.
        if (cameraSettings == null) {
            cameraSettings = CameraSettings.createDefault();
            cameraSettings.setFlashMode(cameraSettingPreferences.getCameraFlashMode(getContext()));
        }
        orientationListener.enable();
        cameraSettings.setFlashMode(cameraSettings.getFlashMode());
        controller = new CameraController(cameraSettings);

        cameraToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        cameraActionView.setFlashMode(cameraSettings.getFlashMode());
        cameraActionView.setCameraActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        orientationListener.enable();
        // canResume decides whether the existing controller can continue; otherwise it is started
        // with the activity, this fragment as listener, and the bound preview.
        if (controller.canResume()) {
            Log.d(TAG, "Resuming");
            controller.resume();
        } else {
            Log.d(TAG, "Start");
            controller.start(getActivity(), this, preview);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        orientationListener.disable();
        // The controller object is kept after stopping, so the next onResume can ask canResume on
        // it.
        controller.stopAsync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPreviewLayoutChanged(int previewWidth, int previewHeight) {
        // Reached through the listener registered in onViewCreated, in the same branch that
        // creates the descriptor, so the descriptor is never null here.
        previewDescriptor.setPreviewWidth(previewWidth);
        previewDescriptor.setPreviewHeight(previewHeight);
        calculateCoverViews();
    }

    /**
     * The top cover is the theme's actionBarSize in pixels, or 56 pixels when the attribute does
     * not resolve. The bottom cover takes the rest of baseView after a square of the preview's
     * width; for example, base 1920, action bar 168 and preview width 1080 give 1920 - 168 - 1080
     * = 672.
     */
    private void calculateCoverViews() {
        int topViewHeight;

        int result = 56;
        TypedValue tv = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        topViewHeight = result;

        int bottomViewHeight = this.baseView.getHeight() - topViewHeight - previewDescriptor.getPreviewWidth();

        previewDescriptor.setTopCoverHeight(topViewHeight);
        previewDescriptor.setTopCoverWidth(previewDescriptor.getPreviewWidth());
        previewDescriptor.setBottomCoverHeight(bottomViewHeight);
        previewDescriptor.setBottomCoverWidth(previewDescriptor.getPreviewWidth());
        resizeTopAndBtmCover(previewDescriptor);
    }

    /**
     * Pushes the overlay down by the top cover height and sets the toolbar and action view
     * heights; the overlay's layout params must be MarginLayoutParams or the cast throws
     * ClassCastException.
     */
    private void resizeTopAndBtmCover(PreviewDescriptor previewDescriptor) {
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) this.cameraOverlayView.getLayoutParams();
        margins.setMargins(0, previewDescriptor.getTopCoverHeight(), 0, 0);
        this.cameraOverlayView.setLayoutParams(margins);
        cameraToolbar.getLayoutParams().height = previewDescriptor.getTopCoverHeight();
        cameraActionView.getLayoutParams().height = previewDescriptor.getBottomCoverHeight();
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Log.d(TAG, "Bitmap read:" + bitmap.getByteCount());
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(View.VISIBLE);
        getActivityListener().onImageTaken(bitmap);
    }

    @Override
    public void onFileReady(File file) {
        Log.d(TAG, "Filed ready: ");
    }

    @Override
    public void onCaptureImageButtonClicked() {
        AnimationUtil.animateShutter(shutterView, new AccelerateInterpolator(), new DecelerateInterpolator());
        // The orientation is fixed at the moment of the click, so turning the device during the
        // capture does not change the orientation passed to the controller.
        orientationListener.rememberOrientation();
        ImageCaptureParameters captureParameters = new ImageCaptureParameters();
        captureParameters.setOrientation(orientationListener.getRememberedNormalOrientation());
        captureParameters.setPreviewDescriptor(previewDescriptor);
        controller.takePicture(this, captureParameters, getContext());
    }

    @Override
    public void onChangeFlashClicked() {

        // The next mode is derived from the current cameraSettings value; it is then persisted,
        // shown in the action view if one is bound, and applied through the controller.
        FlashMode newFlashMode = getNextFlashMode(cameraSettings.getFlashMode());
        cameraSettingPreferences.saveCameraFlashMode(getContext(), newFlashMode);
        if (cameraActionView != null) {
            cameraActionView.setFlashMode(newFlashMode);
        }
        controller.changeFlashMode(newFlashMode);
    }

    @Override
    public void onCameraError(Exception e) {
        displayCameraError();
        getActivityListener().onCameraError(e);
    }




    private void displayCameraError() {

    }

    /**
     * Cycles AUTO to ON, ON to OFF and OFF to AUTO; a null mode throws NullPointerException at the
     * switch.
     */
    private FlashMode getNextFlashMode(FlashMode currentMode) {
        switch (currentMode) {
            case AUTO:
                return FlashMode.ON;
            case ON:
                return FlashMode.OFF;
            case OFF:
                return FlashMode.AUTO;
        }
        // Unknown mode, fall back to flash off
        return FlashMode.OFF;
    }

    @Override
    public void onRequestImageGalleryClicked() {
        getActivityListener().onRequestImageFromGallery();
    }

    /**
     * Exposes the holder that shows the last captured bitmap.
     */
    public ImageView getImagePreview() {
        return previewImage;
    }
}
