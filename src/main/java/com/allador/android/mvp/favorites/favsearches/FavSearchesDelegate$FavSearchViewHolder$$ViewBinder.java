/*
 * Binds the title and subtitle views of a saved-search row holder by id and clears them on unbind.
 * A missing or wrongly typed view fails at bind with the quoted field description.
 */
package com.allador.android.mvp.favorites.favsearches;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class FavSearchesDelegate$FavSearchViewHolder$$ViewBinder<T extends FavSearchesDelegate.FavSearchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_favorites_search_title, "field 'title'");
        target.title = finder.castView(view, R.id.item_favorites_search_title, "field 'title'");
        // The subtitle field is read from the view with id item_favorites_search_views, so
        // renaming either side means changing both the holder annotation and this line.
        view = finder.findRequiredView(source, R.id.item_favorites_search_views, "field 'subtitle'");
        target.subtitle = finder.castView(view, R.id.item_favorites_search_views, "field 'subtitle'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.subtitle = null;
    }
}
