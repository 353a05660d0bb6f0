/*
 * Binds the four child views of a SingleItemView to its package-visible fields by resource id, and
 * clears them again in unbind.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SingleItemView$$ViewBinder<T extends SingleItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given field, when the id is absent from the inflated
    // layout, so a renamed or removed id fails at binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.feed_item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.feed_item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.feed_title, "field 'title'");
    target.title = finder.castView(view, R.id.feed_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feed_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.feed_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.feed_action_button, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.feed_action_button, "field 'actionButton'");
  }

  /**
   * Nulling the fields drops the target's hold on its child views after unbinding.
   */
  @Override public void unbind(T target) {
    target.itemImage = null;
    target.title = null;
    target.subtitle = null;
    target.actionButton = null;
  }
}
