/*
 * Fills the six view fields of a sale grid view holder from an item layout, and clears them again.
 * bind looks up each view by id under source, then casts it to the field's type. The quoted field
 * name is used in the error if a view is missing or has the wrong type. unbind sets every field
 * back to null.
 */
package com.allador.android.mvp.sales.browse.resultfragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.SaleImageMediumView;

public class SaleGridDelegator$SalesListViewHolder$$ViewBinder<T extends SaleGridDelegator.SalesListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field for bindViewHolder to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_sale_image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.list_item_sale_image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.list_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.list_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.list_item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.list_item_currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.list_item_currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.list_item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.list_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.list_item_distance, "field 'saleDistance'");
    target.saleDistance = finder.castView(view, R.id.list_item_distance, "field 'saleDistance'");
  }

  /**
   * After this runs the holder's views are null, so it must not be bound to data until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.price = null;
    target.currency = null;
    target.icon = null;
    target.saleDistance = null;
  }
}
