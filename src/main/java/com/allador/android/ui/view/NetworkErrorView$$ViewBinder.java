/*
 * Wires NetworkErrorView's message and retry fields to its layout and sends taps on the retry view
 * to the view's retryClicked method. bind finds each required id and casts it into its field. It
 * then attaches a click listener that holds the target, so the tap calls back into the same view
 * instance.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class NetworkErrorView$$ViewBinder<T extends com.allador.android.ui.view.NetworkErrorView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.network_error_message, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.network_error_message, "field 'errorMessage'");
    // The description names both the field and the method, because a missing retry id breaks both.
    view = finder.findRequiredView(source, R.id.network_error_retry, "field 'retryButton' and method 'retryClicked'");
    target.retryButton = finder.castView(view, R.id.network_error_retry, "field 'retryButton'");
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // fast double tap gives one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // retryClicked does nothing while no retry callback is set.
        target.retryClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared. The retry click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.errorMessage = null;
    target.retryButton = null;
  }
}
