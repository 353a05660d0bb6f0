/*
 * Binds the price fragment's three widgets from the layout and routes the two button clicks to
 * savePriceClicked and onCurrencyPickerClicked; unbind clears the same fields. findRequiredView
 * fails with the quoted description when an id is absent from the layout, naming the field and
 * method involved.
 */
package com.allador.android.mvp.newsale.fragments.price;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class NewSalePriceFragment$$ViewBinder<T extends NewSalePriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsale_price_proceed, "field 'proceed' and method 'savePriceClicked'");
    target.proceed = finder.castView(view, R.id.newsale_price_proceed, "field 'proceed'");
    // A debouncing listener ignores rapid repeated taps, so one quick burst on the proceed button
    // produces one savePrice call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.savePriceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.newsale_price_currency_picker, "field 'currency' and method 'onCurrencyPickerClicked'");
    target.currency = finder.castView(view, R.id.newsale_price_currency_picker, "field 'currency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrencyPickerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.newsale_price_priceinput, "field 'priceInput'");
    target.priceInput = finder.castView(view, R.id.newsale_price_priceinput, "field 'priceInput'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, so any later code that touches the widgets has to handle
    // null.
    target.proceed = null;
    target.currency = null;
    target.priceInput = null;
  }
}
