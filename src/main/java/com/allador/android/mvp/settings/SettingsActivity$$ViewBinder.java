/*
 * Binds the toolbar view into a SettingsActivity and clears it on unbind, running the parent
 * binder first so inherited views are handled too.
 */
package com.allador.android.mvp.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.core.lce.LceMvpActivity$$ViewBinder;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends LceMvpActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, so the settings layout must
    // contain the toolbar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
  }
}
