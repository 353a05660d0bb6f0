/*
 * Binds the two text views of a saved-search row holder to its title and subtitle fields, looking
 * each up by id in the given source and failing with a message naming the field if it is absent;
 * unbind clears both fields so the holder keeps no view references.
 */
package com.allador.android.mvp.favorites.favsearches.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class SavedSearchDelegate$SavedSaleViewHolder$$ViewBinder<T extends SavedSearchDelegate.SavedSaleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_favorites_search_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_favorites_search_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_favorites_search_views, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.item_favorites_search_views, "field 'subtitle'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.subtitle = null;
  }
}
