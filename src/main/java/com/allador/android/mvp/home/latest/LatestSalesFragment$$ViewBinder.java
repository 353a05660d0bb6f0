/*
 * Looks up the view with id lce_view in the given source, stores it in the fragment's lceView
 * field, and clears that field on unbind.
 */
package com.allador.android.mvp.home.latest;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.core.EasyRefreshLceView;

public class LatestSalesFragment$$ViewBinder<T extends LatestSalesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the lceView field, when the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.lce_view, "field 'lceView'");
    target.lceView = finder.castView(view, R.id.lce_view, "field 'lceView'");
  }

  @Override public void unbind(T target) {
    target.lceView = null;
  }
}
