/*
 * Binds MessageThreadActivity's toolbar and fragment container fields to the R.id.toolbar and
 * R.id.fragment_container views, failing if either view is absent. unbind clears both fields.
 */
package com.allador.android.mvp.message.messagethread;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.allador.android.R;

public class MessageThreadActivity$$ViewBinder<T extends MessageThreadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.fragment_container, "field 'frameLayout'");
  }

  /**
   * Sets both fields back to null so the activity no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.frameLayout = null;
  }
}
