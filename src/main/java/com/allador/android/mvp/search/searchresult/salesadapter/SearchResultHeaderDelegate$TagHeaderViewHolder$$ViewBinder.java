/*
 * Connects the header row's views to the holder's fields. bind looks up the tag list and the
 * save-search view by id in the inflated layout, requires each to exist and casts it to the
 * field's type. unbind clears both fields so the holder no longer references the views.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.mvp.search.searchresult.SaveSearchView;

public class SearchResultHeaderDelegate$TagHeaderViewHolder$$ViewBinder<T extends SearchResultHeaderDelegate.TagHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_tag_list, "field 'tagList'");
    target.tagList = finder.castView(view, R.id.result_tag_list, "field 'tagList'");
    view = finder.findRequiredView(source, R.id.result_save_search, "field 'saveSearchView'");
    target.saveSearchView = finder.castView(view, R.id.result_save_search, "field 'saveSearchView'");
  }

  @Override public void unbind(T target) {
    target.tagList = null;
    target.saveSearchView = null;
  }
}
