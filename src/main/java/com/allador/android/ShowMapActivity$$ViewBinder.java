/*
 * Binds and unbinds ShowMapActivity's toolbar. bind finds it by id in the source with
 * findRequiredView, casts it to Toolbar and stores it in the target, and unbind clears the field.
 */
package com.allador.android;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class ShowMapActivity$$ViewBinder<T extends ShowMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
