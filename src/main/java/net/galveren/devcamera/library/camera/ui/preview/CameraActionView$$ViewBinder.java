/*
 * Wires CameraActionView's capture, flash and gallery buttons: each view is looked up in the bound
 * source, stored in the target's package-private field, and given a click listener that calls the
 * matching handler method on the target. unbind clears the three fields again.
 */
package net.galveren.devcamera.library.camera.ui.preview;

import android.view.View;
import android.widget.ImageView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import net.galveren.devcamera.library.R;

public class CameraActionView$$ViewBinder<T extends CameraActionView> implements ButterFork.ViewBinder<T> {
    @Override
    public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method this view serves.
        view = finder.findRequiredView(source, R.id.capture_image_button, "field 'captureButton' and method 'captureButtonClicked'");
        target.captureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captureButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.flash_button, "field 'flashButton' and method 'flashButtonClicked'");
        // captureButton is a plain View and needs no cast, but flashButton and
        // requestGalleryButton are ImageView fields, so their views are cast.
        target.flashButton = finder.castView(view, R.id.flash_button, "field 'flashButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flashButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.request_gallery_button, "field 'requestGalleryButton' and method 'onRequestImageGalleryClicked'");
        target.requestGalleryButton = finder.castView(view, R.id.request_gallery_button, "field 'requestGalleryButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRequestImageGalleryClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // With flashButton null again, CameraActionView.setFlashMode skips its icon update; the
        // click listeners stay on the views.
        target.captureButton = null;
        target.flashButton = null;
        target.requestGalleryButton = null;
    }
}
