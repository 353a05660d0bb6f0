/*
 * Binds the holder's text field to the required item_text view in bind, and clears it in unbind so
 * the holder drops the view reference.
 */
package com.allador.android.mvp.mysales.details.statsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class StatsItemDelegate$StatsItemViewHolder$$ViewBinder<T extends StatsItemDelegate.StatsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'text'");
    target.text = finder.castView(view, R.id.item_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
