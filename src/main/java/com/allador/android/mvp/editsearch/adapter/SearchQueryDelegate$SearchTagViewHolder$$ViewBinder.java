/*
 * Wires the search tag row holder to its layout: bind looks up the text view and the save button
 * by id, casts each into the holder's fields, and routes clicks on the save button to saveClicked.
 * unbind clears both fields so the holder stops referencing the views.
 */
package com.allador.android.mvp.editsearch.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchQueryDelegate$SearchTagViewHolder$$ViewBinder<T extends SearchQueryDelegate.SearchTagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'text'");
    target.text = finder.castView(view, R.id.search_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.search_save, "field 'save' and method 'saveClicked'");
    target.save = finder.castView(view, R.id.search_save, "field 'save'");
    // The debouncing listener filters rapid repeated clicks before they reach saveClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.save = null;
  }
}
