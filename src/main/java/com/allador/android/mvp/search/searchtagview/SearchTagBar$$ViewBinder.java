/*
 * Looks up the tag list, the search text field and the outer layout by id in the inflated view,
 * and assigns them to the SearchTagBar fields. The lookup fails if any of the three is missing.
 * Unbind clears all three, so the bar keeps no stale views. The fields are package-private so they
 * can be assigned directly here.
 */
package com.allador.android.mvp.search.searchtagview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SearchTagBar$$ViewBinder<T extends SearchTagBar> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_text, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  public void unbind(T target) {
    target.recyclerView = null;
    target.searchBar = null;
    target.layout = null;
  }
}
