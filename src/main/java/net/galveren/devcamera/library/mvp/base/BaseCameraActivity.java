package net.galveren.devcamera.library.mvp.base;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import net.galveren.devcamera.library.entities.ImageBuilder;
import net.galveren.devcamera.library.mvp.square.CameraListener;

/**
 * Base activity of the camera library screens: the CameraListener that their fragments cast the
 * host to. The camera and edit callbacks belong to SquareCameraActivity, which hosts those screens.
 */
public abstract class BaseCameraActivity extends AppCompatActivity implements CameraListener {

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }

    @Override
    public void onEditImageFinished(Bitmap resultBitmap) {
    }

    /**
     * The toolbar's back leaves the screen like the back key.
     */
    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onRequestImageFromGallery() {
    }

    @Override
    public ImageBuilder getImageBuilder() {
        return null;
    }

    @Override
    public void onCameraError(Exception e) {
    }
}
