/*
 * View contract for the saved-search list: a loading, content and error view for a list of
 * SavedSearch, plus single-item removal and replacement.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.android.entities.SavedSearch;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface FavSearchView extends LceView<List<SavedSearch>> {
    void removeSavedSearch(SavedSearch savedSearch);
    void updateSavedSearch(SavedSearch savedSearch);
}
