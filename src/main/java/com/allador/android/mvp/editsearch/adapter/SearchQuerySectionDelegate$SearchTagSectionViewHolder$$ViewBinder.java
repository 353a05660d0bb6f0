/*
 * Binds the section header holder's one text field to its view by id, casting it to TextView, and
 * clears that field on unbind so the holder no longer references the view.
 */
package com.allador.android.mvp.editsearch.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchQuerySectionDelegate$SearchTagSectionViewHolder$$ViewBinder<T extends SearchQuerySectionDelegate.SearchTagSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tag_section_text, "field 'text'");
    target.text = finder.castView(view, R.id.search_tag_section_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
