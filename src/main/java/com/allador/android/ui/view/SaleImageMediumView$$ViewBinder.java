/*
 * Binds the sale image and its overlay text from the source into the target's image and
 * imageOverlayText fields, and clears both fields on unbind.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SaleImageMediumView$$ViewBinder<T extends com.allador.android.ui.view.SaleImageMediumView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or points to a
    // view of the wrong type.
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
