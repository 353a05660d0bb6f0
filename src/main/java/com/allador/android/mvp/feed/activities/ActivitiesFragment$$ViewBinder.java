/*
 * Wires the activities screen's five views (list, pull-to-refresh layout, progress bar, error view
 * and empty view) into the fragment, looking each up by id in the source and casting it to the
 * field's type. A missing view makes findRequiredView fail with a message naming the field. unbind
 * nulls every field so the fragment holds no views after its layout is gone.
 */
package com.allador.android.mvp.feed.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;

public class ActivitiesFragment$$ViewBinder<T extends ActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // The explicit cast fixes the field's type; a view of another type under this id fails at this
    // cast.
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView'");
    target.networkErrorView = (NetworkErrorView) finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
    view = finder.findRequiredView(source, R.id.no_content_view, "field 'noContentView'");
    target.noContentView = (NoContentView) finder.castView(view, R.id.no_content_view, "field 'noContentView'");
  }

  /**
   * Mirrors bind: each field set there is cleared here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.noContentView = null;
  }
}
