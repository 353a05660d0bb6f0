/*
 * Looks up each required child view of a BoostView by resource id and stores it in the matching
 * field, then clears those fields again on unbind. For each id, findRequiredView throws when the
 * view is missing, naming the quoted field in its message, and castView converts the found view to
 * the field's declared type. The two content containers are kept as plain views without a cast.
 */
package com.allador.android.mvp.mysales.details.stats;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class BoostView$$ViewBinder<T extends BoostView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.boost_view_title, "field 'title'");
    target.title = finder.castView(view, R.id.boost_view_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.boost_view_status, "field 'status'");
    target.status = finder.castView(view, R.id.boost_view_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.boost_view_impressions, "field 'impressions'");
    target.impressions = finder.castView(view, R.id.boost_view_impressions, "field 'impressions'");
    view = finder.findRequiredView(source, R.id.boost_view_clicks, "field 'clicks'");
    target.clicks = finder.castView(view, R.id.boost_view_clicks, "field 'clicks'");
    view = finder.findRequiredView(source, R.id.boost_view_ctr, "field 'ctr'");
    target.ctr = finder.castView(view, R.id.boost_view_ctr, "field 'ctr'");
    view = finder.findRequiredView(source, R.id.boost_button, "field 'boostButton'");
    target.boostButton = finder.castView(view, R.id.boost_button, "field 'boostButton'");
    view = finder.findRequiredView(source, R.id.boost_enabled_content, "field 'boostEnabledView'");
    target.boostEnabledView = view;
    view = finder.findRequiredView(source, R.id.boost_disabled_content, "field 'boostDisabled'");
    target.boostDisabled = view;
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.status = null;
    target.impressions = null;
    target.clicks = null;
    target.ctr = null;
    target.boostButton = null;
    target.boostEnabledView = null;
    target.boostDisabled = null;
  }
}
