/*
 * Connects MessagesFragment's view fields to its layout. bind finds each required view by id,
 * casts it to the field's type and stores it, and unbind sets the same five fields back to null.
 * onViewCreated dereferences these fields, so bind has to run before it.
 */
package com.allador.android.mvp.message.messages;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;

public class MessagesFragment$$ViewBinder<T extends com.allador.android.mvp.message.messages.MessagesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so a renamed or removed view shows up at bind time.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView'");
    target.networkErrorView = (NetworkErrorView) finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
    view = (View) finder.findRequiredView(source, R.id.no_content_view, "field 'noContentView'");
    target.noContentView = (NoContentView) finder.castView(view, R.id.no_content_view, "field 'noContentView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the old view hierarchy, and any fragment code
    // that runs after this sees null views.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.noContentView = null;
  }
}
