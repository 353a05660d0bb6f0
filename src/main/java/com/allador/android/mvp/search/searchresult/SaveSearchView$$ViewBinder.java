/*
 * Binds SaveSearchView's counter text and save button to their layout ids, and sends button clicks
 * to onSaveSearchClicked; unbind clears both fields. ButterKnife.bind in SaveSearchView runs this
 * after the layout is inflated.
 */
package com.allador.android.mvp.search.searchresult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class SaveSearchView$$ViewBinder<T extends com.allador.android.mvp.search.searchresult.SaveSearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so bind either fills every field or
    // stops.
    view = finder.findRequiredView(source, R.id.save_search_counter, "field 'counter'");
    target.counter = finder.castView(view, R.id.save_search_counter, "field 'counter'");
    view = finder.findRequiredView(source, R.id.save_search_button, "field 'saveSearch' and method 'onSaveSearchClicked'");
    target.saveSearch = finder.castView(view, R.id.save_search_button, "field 'saveSearch'");
    // The debouncing listener drops taps that come in quick succession before it calls the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveSearchClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.counter = null;
    target.saveSearch = null;
  }
}
