/*
 * Wires SaleDetailsFragment's view fields and click handlers to a laid-out view hierarchy, and
 * clears them again. bind looks up each id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. Four of the views also get a click listener that
 * calls a method on the fragment. unbind nulls the fields that bind set, so the fragment holds no
 * references to those views until the next bind.
 */
package com.allador.android.mvp.sales.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;
import com.allador.android.R;
import com.allador.android.ui.view.FollowButton;
import com.allador.android.ui.view.SaleImageView;
import com.allador.android.ui.view.TagList;

// Generated code from Butter Knife. Do not modify!
public class SaleDetailsFragment$$ViewBinder<T extends SaleDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so an id missing from source makes the Finder fail. The quoted
   * description names the field or method being bound. The single local view is reused for each
   * id, so each cast and listener line must come right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_image_container, "field 'saleImage'");
    target.saleImage = finder.castView(view, R.id.sale_image_container, "field 'saleImage'");
    view = finder.findRequiredView(source, R.id.sale_details_date, "field 'saleDate'");
    target.saleDate = finder.castView(view, R.id.sale_details_date, "field 'saleDate'");
    view = finder.findRequiredView(source, R.id.sale_details_description, "field 'saleDescription'");
    target.saleDescription = finder.castView(view, R.id.sale_details_description, "field 'saleDescription'");
    view = finder.findRequiredView(source, R.id.sale_details_price_value, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_details_price_value, "field 'salePrice'");
    view = finder.findRequiredView(source, R.id.sale_details_price_currency, "field 'saleCurrency'");
    target.saleCurrency = finder.castView(view, R.id.sale_details_price_currency, "field 'saleCurrency'");
    view = finder.findRequiredView(source, R.id.sale_details_distance_text, "field 'saleDistance'");
    target.saleDistance = finder.castView(view, R.id.sale_details_distance_text, "field 'saleDistance'");
    view = finder.findRequiredView(source, R.id.sale_follow_image, "field 'saleFollowImage' and method 'followSale'");
    target.saleFollowImage = finder.castView(view, R.id.sale_follow_image, "field 'saleFollowImage'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // followSale only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.followSale();
      }
    });
    view = finder.findRequiredView(source, R.id.sale_tags, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.sale_tags, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.sale_profile_image, "field 'saleProfileImage'");
    target.saleProfileImage = finder.castView(view, R.id.sale_profile_image, "field 'saleProfileImage'");
    view = finder.findRequiredView(source, R.id.sale_profile_name, "field 'saleProfileName'");
    target.saleProfileName = finder.castView(view, R.id.sale_profile_name, "field 'saleProfileName'");
    view = finder.findRequiredView(source, R.id.sale_profile_follow, "field 'followButton' and method 'profileFollowedClicked'");
    target.followButton = finder.castView(view, R.id.sale_profile_follow, "field 'followButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.profileFollowedClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.sale_profile_view, "field 'profileView' and method 'profileClicked'");
    // No cast is needed because profileView is declared as a plain View. The same view also gets
    // the profileClicked listener below.
    target.profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.profileClicked();
      }
    });
    // This view is looked up only to attach its click handler. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sale_details_image_holder, "method 'imageClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageClicked();
      }
    });
  }

  /**
   * Sets back to null the thirteen fields assigned in bind. The click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.saleImage = null;
    target.saleDate = null;
    target.saleDescription = null;
    target.salePrice = null;
    target.saleCurrency = null;
    target.saleDistance = null;
    target.saleFollowImage = null;
    target.tagView = null;
    target.saleProfileImage = null;
    target.saleProfileName = null;
    target.followButton = null;
    target.mapView = null;
    target.profileView = null;
  }
}
