/*
 * Binds the sale row's five views to the holder's fields by resource id and wires the heart icon's
 * click to onSaveClick. findRequiredView fails if an id is absent from the layout, and castView
 * converts each view to its field's type. unbind clears the same five fields so the holder no
 * longer references the views.
 */
package com.allador.android.mvp.favorites.favsales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;
import com.allador.android.ui.view.SaleImageMediumView;

public class FavSaleDelegate$FavSaleViewHolder$$ViewBinder<T extends com.allador.android.mvp.favorites.favsales.FavSaleDelegate.FavSaleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_favorites_sale_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_favorites_sale_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_favorites_sale_currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.item_favorites_sale_currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.item_favorites_sale_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_favorites_sale_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.item_favorites_sale_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.item_favorites_sale_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.item_favorites_sale_icon, "field 'icon' and method 'onSaveClick'");
    target.icon = finder.castView(view, R.id.item_favorites_sale_icon, "field 'icon'");
    // The debouncing wrapper drops clicks that arrive in quick succession, so a rapid double tap
    // on the heart reaches onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the icon view.
    target.image = null;
    target.currency = null;
    target.price = null;
    target.subtitle = null;
    target.icon = null;
  }
}
