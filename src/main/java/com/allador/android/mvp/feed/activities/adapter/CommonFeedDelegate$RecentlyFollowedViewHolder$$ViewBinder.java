package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

/**
 * Sets the holder's text field to the row's item_text view and clears it on unbind;
 * findRequiredView fails if the layout has no view with that id.
 */
public class CommonFeedDelegate$RecentlyFollowedViewHolder$$ViewBinder<T extends CommonFeedDelegate.RecentlyFollowedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'text'");
    target.text = finder.castView(view, R.id.item_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
