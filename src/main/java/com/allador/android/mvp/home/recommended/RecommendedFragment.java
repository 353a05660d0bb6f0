/*
 * Shows recommended sales as a two-column grid with pull-to-refresh, endless scrolling and a
 * filter bottom sheet, acting as the view of a RecommendedPresenter. Dependencies come from
 * DaggerRecommendedComponent. onViewCreated builds the adapter and list, attaches the presenter
 * and then calls init; onDestroy detaches it. Actions from the menu, adapter, scroll listener,
 * refresh gesture, filter sheet and error retry are forwarded to the presenter, which drives the
 * screen back through RecommendedView methods such as showLoading, setData and showSaleDetails.
 */
package com.allador.android.mvp.home.recommended;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.response.NetworkError;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.core.EasyRefreshLceView;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.home.recommended.adapter.RecommendedAdapter;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.ui.emptystates.SimpleErrorHandler;
import com.allador.android.ui.filter.FilterBottomSheetFragment;
import net.galveren.devcamera.library.ui.SpacesItemDecoration;
import com.allador.android.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendedFragment extends MvpBaseFragment
    implements RecommendedView, RecommendedAdapter.RecommendedAdapterListener,
    EndlessRecyclerLoadMoreListener, EasyRefreshLceView.OnRefreshListener,
    FilterBottomSheetFragment.FilterCallback, SimpleErrorHandler.ErrorCallback {

  /**
   * One value serves both as the endless-scroll page size given to the adapter and as the size
   * getPageSize reports to the presenter, so the two stay in step.
   */
  private static final int PAGE_SIZE = 40;

  @Inject
  RecommendedPresenter presenter;

  @Bind(R.id.lce_view)
  EasyRefreshLceView lceView;

  private RecommendedAdapter adapter;

  private BrowseFilter browseFilter;

  @Override
  protected int getLayoutRes() {
    return R.layout.latestsales_fragment;
  }

  @Override protected void injectDependencies() {
    super.injectDependencies();
    // Each call builds a new component, so every injection assigns a freshly created presenter.
    DaggerRecommendedComponent.builder()
        .recommendedModule(new RecommendedModule())
        .mainComponent(AlladorApplication.getMaincomponent())
        .build()
        .inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter starts empty; rows arrive later through setData and onLoadMoreResult.
    adapter = new RecommendedAdapter(getContext(), new ArrayList<>());
    lceView.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
    lceView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(0, 2));
    lceView.getRecyclerView().setAdapter(adapter);
    // The loading state is shown before the presenter attaches, and false marks it as a first load
    // rather than a pull-to-refresh.
    lceView.showLoading(false);
    adapter.setListener(this);
    adapter.enableEndlessScroll(lceView.getRecyclerView(), this, PAGE_SIZE);
    lceView.setRefreshListener(this);
    // attachView comes before init, and the filter is read from shared preferences before init, so
    // getFilter already returns the stored filter once the presenter starts.
    presenter.attachView(this);
    browseFilter = BrowseFilter.loadFromSharedPrefs(getContext());
    presenter.init();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.filter, menu);
    MenuItem item = menu.findItem(R.id.menu_filter);
    // findItem can return null when the inflated menu lacks the id, so the tint is guarded.
    if (item != null) DrawableUtil.tintMenuIcon(getContext(), item, R.color.snapyellow);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Only the filter item is handled here; other items go to the superclass, and its result is
    // returned.
    boolean handled = true;
    if (item.getItemId() == R.id.menu_filter) {
      presenter.showFilterClicked();
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView(false);
  }

  @Override public void showFilter() {
    // The sheet opens only when the activity is available; otherwise the request is dropped.
    if (isGetActivitySafe()) {
      FilterBottomSheetFragment bottomSheetDialogFragment = new FilterBottomSheetFragment();
      bottomSheetDialogFragment.setFilter(browseFilter);
      // Registering this fragment as the callback routes the sheet's result through filterUpdated
      // to the presenter.
      bottomSheetDialogFragment.setFilterCallback(this);
      bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(),
          bottomSheetDialogFragment.getTag());
    }
  }

  @Override public void setFilter(BrowseFilter filter) {
    this.browseFilter = filter;
  }

  @Override public BrowseFilter getFilter() {
    return browseFilter;
  }

  @Override public void showNetworkError(NetworkError networkError) {
    SimpleErrorHandler simpleErrorHandler = new SimpleErrorHandler(this);
    // The error is rendered into the LCE view's information view, and a retry from it arrives at
    // retryNetworkClicked.
    simpleErrorHandler.displayError(getContext(), networkError, lceView.getInformationView());
    lceView.showNoContent();
  }

  public static RecommendedFragment createInstance() {
    RecommendedFragment fragment = new RecommendedFragment();
    return fragment;
  }

  @Override public void showLoading(boolean pullToRefresh) {
    lceView.showLoading(pullToRefresh);
  }

  @Override public void showContent() {
    lceView.showContent();
  }

  @Override
  public void showNoContent() {
    lceView.showNoContent();
  }

  @Override public void onLoadMoreResult(List<Instance> data) {
    adapter.loadMore(data);
  }

  @Override
  public void setData(List<Instance> data) {
    adapter.setData(data);
  }

  @Override
  public int getPageSize() {
    return PAGE_SIZE;
  }

  @Override
  public void showError(Throwable e, boolean pullToRefresh) {
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    presenter.loadData(pullToRefresh);
  }

  @Override
  public void saleClicked(Instance sale) {
    presenter.showSaleDetails(sale);
  }

  @Override public void saveSaleClicked(Instance instance) {
    presenter.saveSaleClicked(instance);
  }

  @Override
  public void showMySaleDetails(Instance sale) {
    Intent intent = MySaleDetailsActivity.initFromInstance(getContext(), sale);
    startActivity(intent);
  }

  @Override public void showSaleDetails(Instance sale) {
    Intent intent = SaleDetailsActivity.initFromInstance(getContext(), sale);
    startActivity(intent);
  }

  @Override public void updateSale(Instance sale) {
    adapter.updateSale(sale);
  }

  @Override public void onLoadMore(int currentDataSize) {
    presenter.onLoadMore(currentDataSize);
  }

  @Override
  public void onDragToRefresh() {
    // A drag reloads with pullToRefresh set to true, whereas the retry path below reloads with
    // false.
    loadData(true);
  }

  @Override public void filterUpdated(BrowseFilter filter) {
    presenter.filterChanged(filter);
  }

  @Override public void retryNetworkClicked() {
    presenter.loadData(false);
  }
}
