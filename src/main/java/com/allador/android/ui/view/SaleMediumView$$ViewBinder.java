/*
 * Connects four views of the sale item layout (image, currency, price and title) to the target's
 * fields of the same names, and sets all four to null on unbind.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SaleMediumView$$ViewBinder<T extends com.allador.android.ui.view.SaleMediumView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view is missing or has the wrong type, binding fails with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.sale_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.sale_item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.sale_item_currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.sale_item_currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.sale_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.sale_item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.sale_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.sale_item_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.currency = null;
    target.price = null;
    target.title = null;
  }
}
