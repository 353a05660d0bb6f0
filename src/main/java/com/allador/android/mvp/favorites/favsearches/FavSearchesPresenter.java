/*
 * Presenter contract for the saved-search list, adding init to start the first load.
 */
package com.allador.android.mvp.favorites.favsearches;

import com.allador.libs.easymvp.lce.LcePresenter;

public interface FavSearchesPresenter extends LcePresenter<FavSearchView> {

    void init();

}
