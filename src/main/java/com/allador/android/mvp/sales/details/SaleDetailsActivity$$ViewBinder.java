/*
 * Connects SaleDetailsActivity's fields to its layout: bind looks up the toolbar, app bar, content
 * frame and contact button as required views, stores them on the activity and wires the contact
 * button to the activity's onContactClicked. unbind only clears the four fields.
 */
package com.allador.android.mvp.sales.details;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class SaleDetailsActivity$$ViewBinder<T extends SaleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.sale_details_contact, "field 'saleContact' and method 'onContactClicked'");
    target.saleContact = finder.castView(view, R.id.sale_details_contact, "field 'saleContact'");
    // DebouncingOnClickListener ignores further taps that arrive in quick succession after one is
    // handled, so a fast double tap calls onContactClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContactClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.content = null;
    target.saleContact = null;
  }
}
