/*
 * Looks up the no_content_message view in the given source and stores it in the target's
 * errorMessage field; unbind sets that field back to null.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class NoContentView$$ViewBinder<T extends com.allador.android.ui.view.NoContentView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing, the lookup fails with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.no_content_message, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.no_content_message, "field 'errorMessage'");
  }

  @Override public void unbind(T target) {
    target.errorMessage = null;
  }
}
