/*
 * View contract for loading paged data of type M and showing loading, content, empty or error
 * states.
 */
package com.allador.libs.easymvp.view;

public interface LceView<M> extends MvpView {
  void loadData(boolean pullToRefresh);

  void showLoading(boolean pullToRefresh);

  void showContent();

  void showNoContent();

  void showError(Throwable e, boolean pullToRefresh);

  void setData(M data);

  void onLoadMoreResult(M data);

  int getPageSize();
}
