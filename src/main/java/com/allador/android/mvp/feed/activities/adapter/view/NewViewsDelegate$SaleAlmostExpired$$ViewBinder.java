/*
 * Binds the single SingleItemLargeView field of a NewViewsDelegate.SaleAlmostExpired holder from
 * its item view, and clears it on unbind. Binding fails with the quoted field name if the id is
 * missing or the view is of another type.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class NewViewsDelegate$SaleAlmostExpired$$ViewBinder<T extends NewViewsDelegate.SaleAlmostExpired> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
    target.singleItemLargeView = finder.castView(view, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
  }

  @Override public void unbind(T target) {
    target.singleItemLargeView = null;
  }
}
