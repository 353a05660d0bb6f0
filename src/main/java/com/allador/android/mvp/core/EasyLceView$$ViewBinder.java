/*
 * Resolves the three child views of an EasyLceView's inflated layout by id and stores them in its
 * fields; unbind sets them back to null. bind fails through findRequiredView if an id is missing,
 * so the easy_lce_view layout must define recycler_view, progress_bar and information_view.
 */
package com.allador.android.mvp.core;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EasyLceView$$ViewBinder<T extends com.allador.android.mvp.core.EasyLceView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.information_view, "field 'informationView'");
    target.informationView = finder.castView(view, R.id.information_view, "field 'informationView'");
  }

  /**
   * After unbind, any show or hide call on the target would reach null fields.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.informationView = null;
  }
}
