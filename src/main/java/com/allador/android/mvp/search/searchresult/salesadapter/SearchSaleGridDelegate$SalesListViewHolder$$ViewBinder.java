/*
 * Connects a grid cell's six views to the holder's fields: the image view, the title, price,
 * currency and distance texts, and the heart icon. bind finds each view by id in the inflated item
 * layout, fails if one is absent, and casts it to the field's type. unbind sets every field back
 * to null so the holder drops its references.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.SaleImageMediumView;

public class SearchSaleGridDelegate$SalesListViewHolder$$ViewBinder<T extends SearchSaleGridDelegate.SalesListViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * Clears exactly the fields bind assigned, so a field added to bind needs a matching reset here.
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
