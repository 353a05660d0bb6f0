/*
 * Finds the views with ids toolbar and content in the activity source and stores them, cast, in
 * its toolbar and content fields; unbind sets both back to null. findRequiredView throws when a
 * view is missing from the layout.
 */
package com.allador.android.mvp.editsale;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditSaleActivity$$ViewBinder<T extends EditSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.content = null;
  }
}
