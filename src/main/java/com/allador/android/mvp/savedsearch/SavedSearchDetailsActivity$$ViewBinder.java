/*
 * Fills the saved search activity's four view fields by resource id from the given source and sets
 * them back to null on unbind.
 */
package com.allador.android.mvp.savedsearch;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SavedSearchDetailsActivity$$ViewBinder<T extends SavedSearchDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the layout, so
    // each field is non-null after bind.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.fragment_container, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.savedsearch_ab_max_distance, "field 'maxDistanceTextView'");
    target.maxDistanceTextView = finder.castView(view, R.id.savedsearch_ab_max_distance, "field 'maxDistanceTextView'");
  }

  /**
   * After this, the activity's null checks in setMaxDistance and removeMaxDistance skip label
   * updates.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.maxDistanceTextView = null;
  }
}
