/*
 * Wires a SaleExpiredDelegate.SaleAlmostExpired holder to its row view: bind finds the view with
 * id feed_item_singleitem_profile in source and stores it in singleItemLargeView, and unbind sets
 * that field back to null so the holder no longer points at the view.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;

public class SaleExpiredDelegate$SaleAlmostExpired$$ViewBinder<T extends SaleExpiredDelegate.SaleAlmostExpired> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
    target.singleItemLargeView = finder.castView(view, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
  }

  @Override public void unbind(T target) {
    target.singleItemLargeView = null;
  }
}
