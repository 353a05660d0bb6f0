/*
 * Adds to the LCE view the removal of one saved sale from the shown list.
 */
package com.allador.android.mvp.favorites.favsales;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface FavSalesView extends LceView<List<Instance>> {

    void removeSavedSale(Instance sale);
}
