/*
 * Connects DistanceDialogView's two annotated fields to views in its inflated layout. bind looks
 * up each id, casts the view and stores it in the field, and unbind sets both fields back to null.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class DistanceDialogView$$ViewBinder<T extends com.allador.android.ui.view.DistanceDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error ButterKnife raises when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.distance_dialog_value, "field 'distanceValue'");
    target.distanceValue = finder.castView(view, R.id.distance_dialog_value, "field 'distanceValue'");
    view = finder.findRequiredView(source, R.id.distance_dialog_seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.distance_dialog_seekbar, "field 'seekBar'");
  }

  @Override public void unbind(T target) {
    target.distanceValue = null;
    target.seekBar = null;
  }
}
