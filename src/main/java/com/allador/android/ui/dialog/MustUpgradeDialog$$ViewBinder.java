/*
 * Connects the upgrade button in a MustUpgradeDialog's view to upgradeClicked when
 * ButterKnife.bind runs; unbind has nothing to clear, as no view is kept in a field.
 */
package com.allador.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class MustUpgradeDialog$$ViewBinder<T extends com.allador.android.ui.dialog.MustUpgradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.must_upgrade_button, "method 'upgradeClicked'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.upgradeClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
