/*
 * Binds the five views of the saved search details layout to the fragment's fields and clears them
 * again. bind() looks each view up by id in source and casts it to the field's type. unbind()
 * nulls the same five fields so the fragment keeps no view references afterwards.
 */
package com.allador.android.mvp.savedsearch.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;

public class SavedSearchDetailsFragment$$ViewBinder<T extends SavedSearchDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a layout lacking this id makes binding fail, and the quoted field name
    // identifies which view was missing.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView'");
    target.networkErrorView = finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
    view = finder.findRequiredView(source, R.id.no_content_view, "field 'noContentView'");
    target.noContentView = finder.castView(view, R.id.no_content_view, "field 'noContentView'");
  }

  /**
   * Must cover every field set in bind(); a field set there but not cleared here would keep its
   * view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.noContentView = null;
  }
}
