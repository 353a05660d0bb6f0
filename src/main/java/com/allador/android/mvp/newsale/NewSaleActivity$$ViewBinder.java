/*
 * Binds the view with id R.id.toolbar into NewSaleActivity's toolbar field through ButterKnife,
 * failing if the layout lacks it, and clears the field again on unbind.
 */
package com.allador.android.mvp.newsale;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class NewSaleActivity$$ViewBinder<T extends NewSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
