/*
 * Binds SearchResultView's sale list and information view to their layout ids, failing if either
 * is missing from the layout; unbind sets both back to null. It runs from ButterKnife.bind in
 * SearchResultView's init.
 */
package com.allador.android.mvp.search.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SearchResultView$$ViewBinder<T extends com.allador.android.mvp.search.searchresult.SearchResultView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_sale_list, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.result_sale_list, "field 'resultList'");
    view = finder.findRequiredView(source, R.id.information_view, "field 'informationView'");
    target.informationView = finder.castView(view, R.id.information_view, "field 'informationView'");
  }

  @Override public void unbind(T target) {
    target.resultList = null;
    target.informationView = null;
  }
}
