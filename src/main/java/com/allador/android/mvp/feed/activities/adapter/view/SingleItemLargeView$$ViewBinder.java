/*
 * Fills the seven view fields of a SingleItemLargeView from its inflated layout, and sets them all
 * to null on unbind.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleItemLargeView$$ViewBinder<T extends SingleItemLargeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field when its id is absent, and
    // each castView fails when the view found is not the field's type. A layout missing any of
    // these seven ids therefore cannot bind.
    view = finder.findRequiredView(source, R.id.feed_image_profile, "field 'imageCirc'");
    target.imageCirc = finder.castView(view, R.id.feed_image_profile, "field 'imageCirc'");
    // The icon id feed_image_icon goes into the field named imageRect, the rectangular image shown
    // in icon mode.
    view = finder.findRequiredView(source, R.id.feed_image_icon, "field 'imageRect'");
    target.imageRect = finder.castView(view, R.id.feed_image_icon, "field 'imageRect'");
    view = finder.findRequiredView(source, R.id.feed_title, "field 'title'");
    target.title = finder.castView(view, R.id.feed_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feed_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.feed_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.feed_item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.feed_item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.feed_item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.feed_item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.feed_item_subtitle, "field 'itemSubtitle'");
    target.itemSubtitle = finder.castView(view, R.id.feed_item_subtitle, "field 'itemSubtitle'");
  }

  /**
   * Unbinding drops every view reference, so the target must be bound again before its getters
   * return views.
   */
  @Override public void unbind(T target) {
    target.imageCirc = null;
    target.imageRect = null;
    target.title = null;
    target.subtitle = null;
    target.itemImage = null;
    target.itemTitle = null;
    target.itemSubtitle = null;
  }
}
