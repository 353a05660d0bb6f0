/*
 * Fills a MultipleItemsLargeView's fields from its inflated layout: the profile circle, the icon
 * and its border, the title, the overflow view and the list of three item images. Unbind sets each
 * of them back to null.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MultipleItemsLargeView$$ViewBinder<T extends MultipleItemsLargeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_image_profile, "field 'imageCirc'");
    target.imageCirc = finder.castView(view, R.id.feed_image_profile, "field 'imageCirc'");
    view = finder.findRequiredView(source, R.id.feed_image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.feed_image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.feed_image_icon_border, "field 'iconBorder'");
    // The border is kept as a plain View, so it needs no cast.
    target.iconBorder = view;
    view = finder.findRequiredView(source, R.id.feed_title, "field 'title'");
    target.title = finder.castView(view, R.id.feed_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feed_overflow, "field 'overFlowView'");
    target.overFlowView = finder.castView(view, R.id.feed_overflow, "field 'overFlowView'");
    // The three ids are looked up in this order, so feed_image_1, feed_image_2 and feed_image_3
    // become indices 0, 1 and 2 of feedImages. If any id is missing, binding fails with an error
    // naming feedImages.
    target.feedImages = ButterKnife.Finder.listOf(
        finder.<android.widget.ImageView>findRequiredView(source, R.id.feed_image_1, "field 'feedImages'"), 
        finder.<android.widget.ImageView>findRequiredView(source, R.id.feed_image_2, "field 'feedImages'"), 
        finder.<android.widget.ImageView>findRequiredView(source, R.id.feed_image_3, "field 'feedImages'"));
  }

  @Override public void unbind(T target) {
    target.imageCirc = null;
    target.imageIcon = null;
    target.iconBorder = null;
    target.title = null;
    target.overFlowView = null;
    target.feedImages = null;
  }
}
