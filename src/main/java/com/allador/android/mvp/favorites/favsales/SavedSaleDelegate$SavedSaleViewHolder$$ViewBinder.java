/*
 * Connects each field of a saved-sale row holder to its view in the row layout, and clears those
 * fields again on unbind. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. The icon view also gets a click listener that calls
 * the holder's onSaveClick. unbind nulls all five fields so the holder stops referring to the
 * views.
 */
package com.allador.android.mvp.favorites.favsales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class SavedSaleDelegate$SavedSaleViewHolder$$ViewBinder<T extends SavedSaleDelegate.SavedSaleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so a layout edit that drops a view shows up at bind time rather than as a null field
        // later.
        view = finder.findRequiredView(source, R.id.item_favorites_sale_image, "field 'image'");
        target.image = finder.castView(view, R.id.item_favorites_sale_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.item_favorites_sale_currency, "field 'currency'");
        target.currency = finder.castView(view, R.id.item_favorites_sale_currency, "field 'currency'");
        view = finder.findRequiredView(source, R.id.item_favorites_sale_price, "field 'price'");
        target.price = finder.castView(view, R.id.item_favorites_sale_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.item_favorites_sale_subtitle, "field 'subtitle'");
        target.subtitle = finder.castView(view, R.id.item_favorites_sale_subtitle, "field 'subtitle'");
        // The description names both the field and the method because this one view serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.item_favorites_sale_icon, "field 'icon' and method 'onSaveClick'");
        target.icon = finder.castView(view, R.id.item_favorites_sale_icon, "field 'icon'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the heart reaches onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.currency = null;
        target.price = null;
        target.subtitle = null;
        target.icon = null;
    }
}
