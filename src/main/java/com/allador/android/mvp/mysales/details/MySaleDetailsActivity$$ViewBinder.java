/*
 * Binds the R.id.toolbar view to the activity's toolbar field through findRequiredView. The
 * required lookup means a missing view fails at bind. unbind clears the field.
 */
package com.allador.android.mvp.mysales.details;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class MySaleDetailsActivity$$ViewBinder<T extends MySaleDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
