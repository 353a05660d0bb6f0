/*
 * Screen contract the recommended presenter drives: a loading/content/error list of Instance rows,
 * single-row refresh, detail navigation split by ownership, and the browse filter the presenter
 * reads back for the request radius.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.data.response.NetworkError;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface RecommendedView extends LceView<List<Instance>> {
  void showSaleDetails(Instance sale);
  void showMySaleDetails(Instance sale);
  @Override
  int getPageSize();
  void updateSale(Instance sale);
  void showNetworkError(NetworkError networkError);
  void showFilter();
  void setFilter(BrowseFilter filter);
  BrowseFilter getFilter();
}
