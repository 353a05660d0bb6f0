/*
 * Binds the seven views that SquareCameraFragment works with. bind looks each one up by resource
 * id in the given source through the finder and writes it into the matching fragment field. unbind
 * sets the same seven fields back to null so the fragment stops referencing those views.
 */
package net.galveren.devcamera.library.mvp.square.camera;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterfork.ButterFork;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.camera.ui.preview.CameraActionView;
import net.galveren.devcamera.library.camera.ui.preview.CameraPreview;

public class SquareCameraFragment$$ViewBinder<T extends SquareCameraFragment> implements ButterFork.ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.camera_preview, "field 'preview'");
        // castView converts the found view to the field's declared type, and the description
        // string names the field being bound; the same pattern repeats for every typed field
        // below.
        target.preview = finder.castView(view, R.id.camera_preview, "field 'preview'");
        view = finder.findRequiredView(source, R.id.base_camera_view, "field 'baseView'");
        // baseView, cameraOverlayView and shutterView are declared as plain View, so the found
        // view is assigned without a cast.
        target.baseView = view;
        view = finder.findRequiredView(source, R.id.camera_toolbar, "field 'cameraToolbar'");
        target.cameraToolbar = finder.castView(view, R.id.camera_toolbar, "field 'cameraToolbar'");
        view = finder.findRequiredView(source, R.id.camera_action_view, "field 'cameraActionView'");
        target.cameraActionView = finder.castView(view, R.id.camera_action_view, "field 'cameraActionView'");
        view = finder.findRequiredView(source, R.id.camera_overlay_view, "field 'cameraOverlayView'");
        target.cameraOverlayView = view;
        view = finder.findRequiredView(source, R.id.camera_shutter_view, "field 'shutterView'");
        target.shutterView = view;
        view = finder.findRequiredView(source, R.id.preview_image_holder, "field 'previewImage'");
        target.previewImage = finder.castView(view, R.id.preview_image_holder, "field 'previewImage'");
    }

    @Override public void unbind(T target) {
        target.preview = null;
        target.baseView = null;
        target.cameraToolbar = null;
        target.cameraActionView = null;
        target.cameraOverlayView = null;
        target.shutterView = null;
        target.previewImage = null;
    }
}
