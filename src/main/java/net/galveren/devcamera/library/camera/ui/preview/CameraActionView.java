/*
 * Custom layout holding the camera's capture, flash and gallery buttons. init inflates
 * camera_action_layout through bindView and binds it with ButterFork, whose generated binder fills
 * the button fields and routes clicks to the handler methods below. Each handler forwards to an
 * optional CameraActionListener and does nothing if none is set. setFlashMode swaps the flash
 * button's icon to match a FlashMode.
 */
package net.galveren.devcamera.library.camera.ui.preview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterfork.Bind;
import butterfork.ButterFork;
import butterfork.OnClick;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.camera.engine.settings.FlashMode;
import net.galveren.devcamera.library.ui.CustomRelativeLayout;

/**
 * Camera actions
 */
public class CameraActionView extends CustomRelativeLayout{

    /**
     * Implemented by the host to react to the three buttons; registered through
     * setCameraActionListener.
     */
    public interface CameraActionListener {
        /** Capture button is clicked*/
        void onCaptureImageButtonClicked();

        /** Change flash is clicked */
        void onChangeFlashClicked();

        /** Request image gallery is clicked */
        void onRequestImageGalleryClicked();
    }

    /**
     * May be null; every click handler checks it before calling.
     */
    private CameraActionListener cameraActionListener;

    /**
     * Package-private so the generated CameraActionView$$ViewBinder can assign them; they stay
     * null until binding has run.
     */
    @Bind("capture_image_button") View captureButton;
    @Bind("flash_button") ImageView flashButton;
    @Bind("request_gallery_button") ImageView requestGalleryButton;

    public CameraActionView(Context context) {
        super(context);
    }

    public CameraActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCameraActionListener(CameraActionListener cameraActionListener) {
        this.cameraActionListener = cameraActionListener;
    }

    @Override
    public void init(Context context) {
        View view = bindView(R.layout.camera_action_layout);
        // Binding has to follow inflation, since the button ids are looked up inside the inflated
        // view.
        ButterFork.bind(view, this);
    }

    /**
     * Reached through the binder's click listener, not called directly in this class.
     */
    @OnClick("capture_image_button")
    void captureButtonClicked() {
        if (cameraActionListener != null) {
            cameraActionListener.onCaptureImageButtonClicked();
        }
    }

    @OnClick("flash_button")
    void flashButtonClicked() {
        if (cameraActionListener != null) {
            cameraActionListener.onChangeFlashClicked();
        }
    }

    @OnClick("request_gallery_button")
    void onRequestImageGalleryClicked() {
        if (cameraActionListener != null) {
            cameraActionListener.onRequestImageGalleryClicked();
        }
    }

    public void setFlashMode(FlashMode flashMode) {
        // flashButton is null before binding or after unbind, making the call a no-op then.
        if (flashButton != null) {
            // A null flashMode makes this switch throw a NullPointerException.
            switch (flashMode) {
                case AUTO:
                    // AUTO shows the auto icon, OFF the plain flash icon, ON the flash-on icon.
                    flashButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_l_camera_flash_auto));
                    break;
                case OFF:
                    flashButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_l_camera_flash));
                    break;
                case ON:
                    flashButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_l_camera_flash_on));
                    break;
            }
        }
    }
}
