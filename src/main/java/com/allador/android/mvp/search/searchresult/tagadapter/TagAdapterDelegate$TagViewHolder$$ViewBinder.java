/*
 * Connects TagViewHolder.name to the view with id tag_text inside the row, failing when that view
 * is missing. Unbind clears the reference again.
 */
package com.allador.android.mvp.search.searchresult.tagadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class TagAdapterDelegate$TagViewHolder$$ViewBinder<T extends TagAdapterDelegate.TagViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_text, "field 'name'");
    target.name = finder.castView(view, R.id.tag_text, "field 'name'");
  }

  public void unbind(T target) {
    target.name = null;
  }
}
