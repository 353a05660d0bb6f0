/*
 * Binds the one SingleItemLargeView field of a SavedSearchSingleUpdateViewHolder from its item
 * view, and clears it again on unbind.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.feed.activities.adapter.view.SingleItemLargeView;

public class SavedSearchSingleUpdateDelegate$SavedSearchSingleUpdateViewHolder$$ViewBinder<T extends SavedSearchSingleUpdateDelegate.SavedSearchSingleUpdateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id,
    // and castView fails if the view found is of another type.
    view = finder.findRequiredView(source, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
    target.singleItemLargeView = finder.castView(view, R.id.feed_item_singleitem_profile, "field 'singleItemLargeView'");
  }

  @Override public void unbind(T target) {
    target.singleItemLargeView = null;
  }
}
