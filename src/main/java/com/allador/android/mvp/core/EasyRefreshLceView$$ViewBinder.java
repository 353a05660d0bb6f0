/*
 * Resolves the four child views of an EasyRefreshLceView's layout by id into its fields. These
 * include the SwipeRefreshLayout that EasyRefreshLceView.init registers a listener on right after
 * binding. bind fails on any missing id, and unbind sets all four fields to null.
 */
package com.allador.android.mvp.core;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EasyRefreshLceView$$ViewBinder<T extends com.allador.android.mvp.core.EasyRefreshLceView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.information_view, "field 'informationView'");
    target.informationView = finder.castView(view, R.id.information_view, "field 'informationView'");
    // This field must be set before init calls setOnRefreshListener on it, or that call would hit
    // a null field.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.informationView = null;
    target.swipeRefreshLayout = null;
  }
}
