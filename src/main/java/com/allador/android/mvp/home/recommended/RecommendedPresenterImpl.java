/*
 * Drives the recommended-sales screen by loading pages of recommendations through SaleProvider and
 * reacting to events of the same types on AlladorBus, to which it subscribes only between
 * onAttached and onDetached. Each request builds an event object, hands it to the provider, and
 * the onEvent handlers below act on that event type's SUCCESS or FAILURE state. Save and unsave
 * clicks change the row at once and park the clicked sale in pendingSaves, keyed by its event,
 * until an outcome for that event arrives. Filter changes are persisted, broadcast, and received
 * back here to start a fresh first-page load.
 */
package com.allador.android.mvp.home.recommended;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.SearchResultWithCount;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.data.events.filter.FilterUpdateEvent;
import com.allador.android.data.events.sale.DeleteSavedSaleEvent;
import com.allador.android.data.events.sale.PostSaveSaleEvent;
import com.allador.android.data.events.sales.GetRecommendationsEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.entities.Instance;
import com.allador.android.util.Log;
import com.allador.libs.easymvp.MvpPresenterImpl;
import com.squareup.otto.Subscribe;

import java.util.IdentityHashMap;
import java.util.Map;

public class RecommendedPresenterImpl
    extends MvpPresenterImpl<RecommendedView>
    implements RecommendedPresenter {
  private static final String TAG = "RecommendedPresenter";
  private final AlladorBus bus;
  private final SaleProvider saleProvider;
  /**
   * Keyed by object identity rather than equals, so each request's own event finds the sale it
   * changed; entries leave on SUCCESS or through restoreSaved on FAILURE.
   */
  private final Map<NetworkEvent, Instance> pendingSaves = new IdentityHashMap<>();

  public RecommendedPresenterImpl(AlladorBus bus, SaleProvider saleProvider) {
    this.bus = bus;
    this.saleProvider = saleProvider;
  }

  @Override
  public void onAttached(RecommendedView view) {
    // While unregistered, events posted on the bus are not delivered to this presenter.
    bus.register(this);
  }

  @Override
  public void onDetached() {
    bus.unregister(this);
  }

  @Override
  public void init() {
    loadData(false);
  }

  @Override
  public void showSaleDetails(Instance sale) {
    if (sale.isMine()) {
      getView().showMySaleDetails(sale);
    } else {
      getView().showSaleDetails(sale);
    }
  }

  @Override
  public void saveSaleClicked(Instance sale) {
    // Flips the saved flag and redraws before the request finishes. On SUCCESS the server result
    // replaces the row. On FAILURE the flag is restored and the row redrawn.
    if (sale.isSaved()) {
      DeleteSavedSaleEvent deleteEvent = new DeleteSavedSaleEvent(sale.getId());
      pendingSaves.put(deleteEvent, sale);
      saleProvider.deleteSavedSale(sale.getId(), deleteEvent);
      sale.setSaved(false);
    } else {
      PostSaveSaleEvent saveEvent = new PostSaveSaleEvent(sale.getId());
      pendingSaves.put(saveEvent, sale);
      saleProvider.saveSale(sale.getId(), saveEvent);
      sale.setSaved(true);
    }
    getView().updateSale(sale);
  }

  @Override
  public void showFilterClicked() {
    getView().showFilter();
  }

  @Override
  public void filterChanged(BrowseFilter filter) {
    // Persists the choice before broadcasting; this presenter also subscribes to
    // FilterUpdateEvent, so while attached it handles its own post through updateFilter.
    BrowseFilter.saveBrowseFilterToPrefs(filter);

    FilterUpdateEvent event = new FilterUpdateEvent(filter);
    bus.post(event);
  }

  @Subscribe
  public void onEvent(FilterUpdateEvent event) {
    updateFilter(event.getFilter());
  }

  /**
   * The view gets the filter first because loadRecommendations reads the radius back from
   * getView().getFilter().
   */
  private void updateFilter(BrowseFilter filter) {
    getView().setFilter(filter);
    refresh();
  }

  private void refresh() {
    loadData(false);
  }

  @Subscribe
  public void onEvent(PostSaveSaleEvent event) {
    switch (event.getState()) {
      case SUCCESS:
        pendingSaves.remove(event);
        getView().updateSale(event.getResult());
        break;
      case FAILURE:
        Log.w(TAG, "Failed to save sale");
        restoreSaved(event, false);
        break;
    }
  }

  @Subscribe
  public void onEvent(DeleteSavedSaleEvent event) {
    switch (event.getState()) {
      case SUCCESS:
        pendingSaves.remove(event);
        getView().updateSale(event.getResult());
        break;
      case FAILURE:
        Log.w(TAG, "Failed to delete saved sale");
        restoreSaved(event, true);
        break;
    }
  }

  /**
   * Returns the sale to its state before the click: a failed save restores false, a failed delete
   * restores true. If the event has no pending entry, nothing changes.
   */
  private void restoreSaved(NetworkEvent event, boolean saved) {
    Instance sale = pendingSaves.remove(event);
    if (sale != null) {
      sale.setSaved(saved);
      getView().updateSale(sale);
    }
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    // Always requests the first page from offset 0; pullToRefresh does not change the request.
    loadRecommendations(0, getView().getPageSize(), false);
  }

  /**
   * Posts the START state before calling the provider, so subscribers see the request begin;
   * paging values travel in the event while the API filter carries only the radius.
   */
  private void loadRecommendations(int start, int pageSize, boolean spin) {
    PagingFilter filter = PagingFilter.builder()
      .start(start)
      .pageSize(pageSize)
      .build();
    final GetRecommendationsEvent event = new GetRecommendationsEvent(filter);
    final ApiFilter apiFilter = ApiFilter.builder().build();
    
    // Without a view filter the radius stays at whatever the builder left.
    if (getView().getFilter() != null) {
      apiFilter.radius = (int) getView().getFilter().getDistanceFilter();
    }
    
    event.setState(NetworkEvent.State.START);
    event.setSpin(spin);
    bus.post(event);

    saleProvider.getRecommendations(apiFilter, event);
  }

  @Subscribe
  public void onEvent(GetRecommendationsEvent event) {
    switch (event.getState()) {
      case SUCCESS:
        // A load-more result is appended by the view; otherwise the list is replaced and the
        // content state shown.
        if (event.isLoadMore()) {
          displayLoadMore(event.getResult());
        } else {
          displayData(event.getResult());
        }
        break;
      case FAILURE:
        // Failed load-more pages are dropped silently; only a failed first-page load shows the
        // network error.
        if (!event.isLoadMore()) {
          getView().showNetworkError(event.getNetworkError());
        }
        break;
    }
  }

  private void displayLoadMore(SearchResultWithCount result) {
    getView().onLoadMoreResult(result.getData());
  }

  private void displayData(SearchResultWithCount result) {
    getView().showContent();
    getView().setData(result.getData());
  }

  @Override
  public void onLoadMore(int currentAdapterSize) {
    // The current item count is the next offset: with 20 rows shown and a page size of 10, the
    // request starts at 20.
    loadRecommendations(currentAdapterSize, getView().getPageSize(), false);
  }

}
