/*
 * Binds BrowseSalesActivity's views. bind looks up each required view by id and casts it into the
 * matching field, then wires the fab to fabClicked. unbind nulls the four view fields again. If an
 * id is missing from the layout, findRequiredView fails, and the field or method name passed here
 * is used in its message.
 */
package com.allador.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BrowseSalesActivity$$ViewBinder<T extends BrowseSalesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.fab, "method 'fabClicked'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so one tap leads to one fabClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.fabClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared. The fab's listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
  }
}
