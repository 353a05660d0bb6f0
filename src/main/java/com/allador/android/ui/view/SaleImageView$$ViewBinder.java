/*
 * Connects the sale_details_image and overlay text views in the source to the target's image and
 * imageOverlayText fields; unbind sets both fields back to null.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SaleImageView$$ViewBinder<T extends com.allador.android.ui.view.SaleImageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either view is missing or has the wrong type, binding fails with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.sale_details_image, "field 'image'");
    target.image = finder.castView(view, R.id.sale_details_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.sale_details_image_overlay_text, "field 'imageOverlayText'");
    target.imageOverlayText = finder.castView(view, R.id.sale_details_image_overlay_text, "field 'imageOverlayText'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.imageOverlayText = null;
  }
}
