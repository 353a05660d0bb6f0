/*
 * Extends the LCE presenter with a first-load call and saved-sale deletion.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface FavSalesPresenter extends LcePresenter<FavSalesView> {

    void init();

    void removeSale(Instance sale);
}
