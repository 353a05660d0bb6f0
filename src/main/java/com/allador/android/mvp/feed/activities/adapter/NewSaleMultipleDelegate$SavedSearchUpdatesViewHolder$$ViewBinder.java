/*
 * Finds the required feed_item_multipleitems view in the source and stores it, cast to the
 * multiple-items large view, in the holder's multipleItemsView. Unbind clears the field so the
 * holder stops referencing the view.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.feed.activities.adapter.view.MultipleItemsLargeView;

public class NewSaleMultipleDelegate$SavedSearchUpdatesViewHolder$$ViewBinder<T extends NewSaleMultipleDelegate.SavedSearchUpdatesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_item_multipleitems, "field 'multipleItemsView'");
    target.multipleItemsView = finder.castView(view, R.id.feed_item_multipleitems, "field 'multipleItemsView'");
  }

  @Override public void unbind(T target) {
    target.multipleItemsView = null;
  }
}
