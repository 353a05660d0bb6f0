/*
 * Finds the toolbar and fragment container of MessagesActivity's layout by id and stores them in
 * its fields, and unbind nulls both. The toolbar field must be set before onCreate hands it to
 * setSupportActionBar.
 */
package com.allador.android.mvp.message.messages;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class MessagesActivity$$ViewBinder<T extends MessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.fragment_container, "field 'frameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.frameLayout = null;
  }
}
