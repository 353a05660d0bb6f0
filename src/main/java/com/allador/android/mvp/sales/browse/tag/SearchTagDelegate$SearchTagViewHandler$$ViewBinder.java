/*
 * Binds and unbinds the search tag holder's TextView: bind looks up the required view with id
 * search_tag and stores it in the holder's searchTag field, and unbind sets that field back to
 * null.
 */
package com.allador.android.mvp.sales.browse.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SearchTagDelegate$SearchTagViewHandler$$ViewBinder<T extends SearchTagDelegate.SearchTagViewHandler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tag, "field 'searchTag'");
    target.searchTag = finder.castView(view, R.id.search_tag, "field 'searchTag'");
  }

  @Override public void unbind(T target) {
    target.searchTag = null;
  }
}
