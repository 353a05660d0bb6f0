/*
 * Binds the sale image, price and description views from the source to the target's image, price
 * and description fields, and sets them to null on unbind.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SaleView$$ViewBinder<T extends com.allador.android.ui.view.SaleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_image, "field 'image'");
    // The sale_image id must point to a view whose type matches the target field, or castView
    // fails.
    target.image = finder.castView(view, R.id.sale_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'price'");
    target.price = finder.castView(view, R.id.sale_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.sale_description, "field 'description'");
    target.description = finder.castView(view, R.id.sale_description, "field 'description'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.price = null;
    target.description = null;
  }
}
