/*
 * Finds the icon_left and icon_right views in the source, casts them, and stores them in the
 * target's leftImage and rightImage fields; unbind sets both fields back to null.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class ProfileChangeView$$ViewBinder<T extends com.allador.android.ui.view.ProfileChangeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view is missing or has the wrong type, binding fails here with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.icon_left, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.icon_left, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.icon_right, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.icon_right, "field 'rightImage'");
  }

  @Override public void unbind(T target) {
    target.leftImage = null;
    target.rightImage = null;
  }
}
