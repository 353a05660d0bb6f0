/*
 * Binds connectingView to the connect_progress view of the source; findRequiredView fails when
 * that view is absent. unbind clears the field again, so the activity keeps no reference to the
 * view.
 */
package com.allador.android.mvp.connect;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class ConnectActivity$$ViewBinder<T extends ConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_progress, "field 'connectingView'");
    target.connectingView = view;
  }

  @Override public void unbind(T target) {
    target.connectingView = null;
  }
}
