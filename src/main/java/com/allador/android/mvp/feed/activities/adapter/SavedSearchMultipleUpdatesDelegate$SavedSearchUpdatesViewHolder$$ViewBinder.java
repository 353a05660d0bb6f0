/*
 * Wires a SavedSearchMultipleUpdatesDelegate.SavedSearchUpdatesViewHolder to its row view: bind
 * finds the view with id feed_item_multipleitems in source and stores it in multipleItemsView, and
 * unbind sets that field back to null so the holder no longer points at the view.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.feed.activities.adapter.view.MultipleItemsLargeView;

public class SavedSearchMultipleUpdatesDelegate$SavedSearchUpdatesViewHolder$$ViewBinder<T extends SavedSearchMultipleUpdatesDelegate.SavedSearchUpdatesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_item_multipleitems, "field 'multipleItemsView'");
    target.multipleItemsView = finder.castView(view, R.id.feed_item_multipleitems, "field 'multipleItemsView'");
  }

  @Override public void unbind(T target) {
    target.multipleItemsView = null;
  }
}
