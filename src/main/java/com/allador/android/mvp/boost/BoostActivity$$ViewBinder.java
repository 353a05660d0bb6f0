/*
 * bind finds each view by id in source through the Finder and stores it in the matching
 * package-private field of the activity. findRequiredView fails when the layout lacks the id, so
 * act_boost must contain all six. unbind clears the same six fields.
 */
package com.allador.android.mvp.boost;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class BoostActivity$$ViewBinder<T extends BoostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView'");
    target.networkErrorView = finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
    view = finder.findRequiredView(source, R.id.boost_content, "field 'content'");
    // The field is a plain View, so no cast is needed here.
    target.content = view;
    view = finder.findRequiredView(source, R.id.boost_credit_button, "field 'creditButton' and method 'creditClicked'");
    target.creditButton = finder.castView(view, R.id.boost_credit_button, "field 'creditButton'");
    // Butter Knife's debouncing listener ignores taps that come in quick succession, so one fast
    // double tap calls creditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.boost_products, "field 'productsContainer'");
    target.productsContainer = finder.castView(view, R.id.boost_products, "field 'productsContainer'");
  }

  /**
   * The click listener set in bind stays on the view; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progressBar = null;
    target.networkErrorView = null;
    target.content = null;
    target.creditButton = null;
    target.productsContainer = null;
  }
}
