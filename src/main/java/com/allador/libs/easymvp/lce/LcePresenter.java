/*
 * Presenter contract for LceView screens, adding full loads and paged load-more requests.
 */
package com.allador.libs.easymvp.lce;

import com.allador.libs.easymvp.MvpPresenter;
import com.allador.libs.easymvp.view.LceView;

public interface LcePresenter<T extends LceView> extends MvpPresenter<T> {
  void loadData(boolean pullToRefresh);

  void onLoadMore(int page);
}
