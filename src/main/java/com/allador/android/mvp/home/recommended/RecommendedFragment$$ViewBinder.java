/*
 * Looks up the required lce_view in the source, casts it and assigns it to the fragment's lceView
 * field. unbind sets that field back to null.
 */
package com.allador.android.mvp.home.recommended;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.core.EasyRefreshLceView;

public class RecommendedFragment$$ViewBinder<T extends RecommendedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lce_view, "field 'lceView'");
    target.lceView = finder.castView(view, R.id.lce_view, "field 'lceView'");
  }

  @Override public void unbind(T target) {
    target.lceView = null;
  }
}
