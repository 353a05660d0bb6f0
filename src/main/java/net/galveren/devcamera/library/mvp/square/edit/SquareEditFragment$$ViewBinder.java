/*
 * Binds the edit screen's toolbar, edit action view and GPU image view into SquareEditFragment by
 * resource id. It also routes clicks on the finish view to finishClicked through a
 * DebouncingOnClickListener. unbind clears the three fields but leaves the click listener on the
 * finish view.
 */
package net.galveren.devcamera.library.mvp.square.edit;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.ui.EditPhotoBottomView;

public class SquareEditFragment$$ViewBinder<T extends SquareEditFragment> implements ButterFork.ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.edit_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edit_action_view, "field 'editView'");
        target.editView = finder.castView(view, R.id.edit_action_view, "field 'editView'");
        view = finder.findRequiredView(source, R.id.preview_image_holder, "field 'previewImage'");
        target.previewImage = finder.castView(view, R.id.preview_image_holder, "field 'previewImage'");
        // The finish view has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.finish, "method 'finishClicked'");
        // The listener holds target, so clicks keep reaching this fragment instance even after
        // unbind has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.finishClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.editView = null;
        target.previewImage = null;
    }
}
