/*
 * Fills the two SeekBar fields of EditPhotoBottomView from a source view. bind looks up each id as
 * a required view, casts it, and stores it in the target. unbind clears both fields, so the view
 * keeps no references to old widgets.
 */
package net.galveren.devcamera.library.ui;

import android.view.View;
import android.widget.SeekBar;

import butterfork.ButterFork;

import net.galveren.devcamera.library.R;

public class EditPhotoBottomView$$ViewBinder<T extends EditPhotoBottomView> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field for the finder's reporting when the id is missing or
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.edit_photo_brightness, "field 'brightness'");
    target.brightness = (SeekBar) finder.castView(view, R.id.edit_photo_brightness, "field 'brightness'");
    view = (View) finder.findRequiredView(source, R.id.edit_photo_contrast, "field 'contrast'");
    target.contrast = (SeekBar) finder.castView(view, R.id.edit_photo_contrast, "field 'contrast'");
  }

  @Override public void unbind(final T target) {
    target.brightness = null;
    target.contrast = null;
  }
}
