/*
 * Lists the actions RecommendedFragment forwards to its presenter, on top of the LcePresenter
 * contract it extends.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface RecommendedPresenter extends LcePresenter<RecommendedView> {

  void showSaleDetails(Instance sale);

  void filterChanged(BrowseFilter filter);

  void showFilterClicked();

  void saveSaleClicked(Instance instance);

  void init();
}
