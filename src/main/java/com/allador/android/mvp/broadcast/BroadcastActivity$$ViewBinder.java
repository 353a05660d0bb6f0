/*
 * Binds BroadcastActivity's six view fields from its layout and clears them again. bind looks up
 * each id with findRequiredView, which fails if that view is absent, and casts the result to the
 * field's type; content keeps the plain View. unbind nulls every field, so the activity no longer
 * holds these views.
 */
package com.allador.android.mvp.broadcast;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class BroadcastActivity$$ViewBinder<T extends BroadcastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.broadcast_content, "field 'content'");
    // There is no cast here because the field is declared as View, so any view type under this id
    // fits.
    target.content = view;
    view = finder.findRequiredView(source, R.id.broadcast_title, "field 'title'");
    target.title = finder.castView(view, R.id.broadcast_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.broadcast_message, "field 'message'");
    target.message = finder.castView(view, R.id.broadcast_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView'");
    target.networkErrorView = finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
  }

  @Override public void unbind(T target) {
    // Once these are null, view methods such as showLoading or showBroadcast would throw
    // NullPointerException until bind runs again.
    target.toolbar = null;
    target.progressBar = null;
    target.content = null;
    target.title = null;
    target.message = null;
    target.networkErrorView = null;
  }
}
