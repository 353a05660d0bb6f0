/*
 * Binds and unbinds the two views PhotoDetailsActivity uses. bind finds each view by id in the
 * source through findRequiredView and casts it into the matching target field. unbind sets both
 * fields back to null so the activity no longer holds the views.
 */
package com.allador.android;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailsActivity$$ViewBinder<T extends PhotoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used in the error message if the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageViewTouch'");
    target.imageViewTouch = finder.<PhotoView>castView(view, R.id.image, "field 'imageViewTouch'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imageViewTouch = null;
  }
}
