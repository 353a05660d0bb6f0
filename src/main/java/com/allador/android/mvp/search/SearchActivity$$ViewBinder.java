/*
 * Fills the search screen's five view fields from an inflated layout and clears them again. bind
 * looks each view up by its resource id through the finder and then casts it to the field's type.
 * The lookup is the required kind, so a missing view fails at bind time. unbind sets the same five
 * fields back to null.
 */
package com.allador.android.mvp.search;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.core.EasyLceView;
import com.allador.android.mvp.search.searchresult.SearchResultView;
import com.allador.android.mvp.search.searchtagview.SearchTagBar;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed with each lookup and cast only so that an error can say
    // which field failed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.search_result_view, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.search_result_view, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.lce_suggested_search_view, "field 'suggestedSearchView'");
    target.suggestedSearchView = finder.castView(view, R.id.lce_suggested_search_view, "field 'suggestedSearchView'");
    view = finder.findRequiredView(source, R.id.toolbar_search_tags, "field 'searchBarView'");
    target.searchBarView = finder.castView(view, R.id.toolbar_search_tags, "field 'searchBarView'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null the screen no longer holds its views, so bind must run again before any
    // of them is used.
    target.toolbar = null;
    target.appBarLayout = null;
    target.resultView = null;
    target.suggestedSearchView = null;
    target.searchBarView = null;
  }
}
