/*
 * Binds the required feed_item_singleitem_profile view from the source into the almost-expired
 * holder's singleItemLargeView, cast to the large single-item type. On unbind the field is set
 * back to null.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;

public class SaleAlmostExpiredDelegate$SaleAlmostExpired$$ViewBinder<T extends SaleAlmostExpiredDelegate.SaleAlmostExpired> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
    target.singleItemLargeView = finder.castView(view, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
  }

  @Override public void unbind(T target) {
    target.singleItemLargeView = null;
  }
}
