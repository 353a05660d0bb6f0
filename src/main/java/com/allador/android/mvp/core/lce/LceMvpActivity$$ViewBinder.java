/*
 * Stores the list, progress bar and the two optional state views of an LceMvpActivity in its
 * fields on bind, and sets all four back to null on unbind.
 */
package com.allador.android.mvp.core.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

/**
 * Binds the LCE views of LceMvpActivity; subclasses extend this and call super first.
 * no_content_view and network_error_view stay null when the layout has none.
 */
public class LceMvpActivity$$ViewBinder<T extends com.allador.android.mvp.core.lce.LceMvpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the quoted field name appears in
    // the error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.no_content_view, null);
    // castView checks the view's class, so a view with this id that is not a NoContentView fails
    // here rather than later.
    target.noContentView = finder.castView(view, R.id.no_content_view, "field 'noContentView'");
    view = finder.findOptionalView(source, R.id.network_error_view, null);
    target.networkErrorView = finder.castView(view, R.id.network_error_view, "field 'networkErrorView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means no view references stay on the target after teardown, so any LCE
    // call made after unbind meets null views.
    target.recyclerView = null;
    target.progressBar = null;
    target.noContentView = null;
    target.networkErrorView = null;
  }
}
