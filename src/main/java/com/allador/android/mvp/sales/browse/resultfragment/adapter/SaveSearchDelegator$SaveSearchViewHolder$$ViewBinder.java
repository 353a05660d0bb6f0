/*
 * Looks up the required save_search_view under source and casts it into the holder's
 * saveSearchView field, failing with the quoted field name if it is missing or has the wrong type;
 * unbind clears the field to null.
 */
package com.allador.android.mvp.sales.browse.resultfragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.search.searchresult.SaveSearchView;

public class SaveSearchDelegator$SaveSearchViewHolder$$ViewBinder<T extends SaveSearchDelegator.SaveSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_search_view, "field 'saveSearchView'");
    target.saveSearchView = finder.castView(view, R.id.save_search_view, "field 'saveSearchView'");
  }

  @Override public void unbind(T target) {
    target.saveSearchView = null;
  }
}
