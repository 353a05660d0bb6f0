/*
 * Shows the latest sales in a two-column grid, with pull-to-refresh, endless scroll in pages of 40
 * and a distance filter in a bottom sheet. User actions such as taps, save toggles, refresh,
 * load-more, filter edits and retry go to the injected presenter, which calls back into the
 * display methods here. The fragment owns the adapter and the current BrowseFilter, and the
 * presenter reads the filter when it builds each request. Filter edits make a round trip: the
 * sheet reports to this fragment, the presenter saves the filter and posts it on the bus, and its
 * bus handler sets the filter back here and reloads.
 */
package com.allador.android.mvp.home.latest;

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
import com.allador.android.mvp.home.latest.adapter.LatestSalesAdapter;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.ui.emptystates.NoContentMessage;
import com.allador.android.ui.emptystates.SimpleErrorHandler;
import com.allador.android.ui.filter.FilterBottomSheetFragment;
import net.galveren.devcamera.library.ui.SpacesItemDecoration;
import com.allador.android.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LatestSalesFragment extends MvpBaseFragment implements LatestSalesView, LatestSalesAdapter.LatestSalesAdapterListener,
                                                                    EasyRefreshLceView.OnRefreshListener, EndlessRecyclerLoadMoreListener,
                                                                    FilterBottomSheetFragment.FilterCallback, SimpleErrorHandler.ErrorCallback{

    /**
     * Filled in by injectDependencies through DaggerLatestSalesComponent; it stays null until
     * then.
     */
    @Inject LatestSalesPresenter presenter;
    @Bind(R.id.lce_view) EasyRefreshLceView lceView;
    /**
     * Passed to the adapter's endless scroll and returned by getPageSize, which the presenter uses
     * as the size of every request.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Created in onViewCreated, so it is null before the view exists; addNewSale checks for that.
     */
    private LatestSalesAdapter adapter;
    /**
     * Loaded from shared preferences in onViewCreated and replaced through setFilter when the
     * presenter handles a filter update.
     */
    private BrowseFilter browseFilter;

    @Override protected int getLayoutRes() {
        return R.layout.latestsales_fragment;
    }

    @Override protected void injectDependencies() {
        super.injectDependencies();
        // If getMaincomponent returns null, the mainComponent setter throws NullPointerException
        // before build is reached.
        DaggerLatestSalesComponent.builder()
                .latestSalesModule(new LatestSalesModule())
                .mainComponent(AlladorApplication.getMaincomponent())
                .build()
                .inject(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the filter item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and recycler are set up before the presenter is attached, because init
        // starts a load whose results go to this adapter.
        adapter = new LatestSalesAdapter(getContext(), new ArrayList<Instance>());
        lceView.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        lceView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(0, 2));
        lceView.getRecyclerView().setAdapter(adapter);
        // The screen starts in the full loading state, not the pull-to-refresh one, until the
        // first page arrives.
        lceView.showLoading(false);
        lceView.setRefreshListener(this);
        adapter.setListener(this);
        adapter.enableEndlessScroll(lceView.getRecyclerView(), this, PAGE_SIZE);
        // The filter must be loaded before presenter.init, because the first request reads
        // getFilter to set its radius; a null filter leaves the radius unset.
        browseFilter = BrowseFilter.loadFromSharedPrefs(getContext());
        // Attach comes before init, since init's loadData calls back through getView for the page
        // size and filter.
        presenter.attachView(this);
        presenter.init();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter, menu);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        // The tint is applied only if the inflated menu contains the filter item.
        if(filter != null){
            DrawableUtil.tintMenuIcon(getContext(), filter, R.color.snapyellow);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean onItemSelected;
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.menu_filter) {
            // The presenter calls showFilter back, and the item is reported as handled.
            presenter.showFilterClicked();
            onItemSelected = true;
        }else {
            onItemSelected = super.onOptionsItemSelected(item);
        }
        return onItemSelected;
    }

    public static LatestSalesFragment createInstance() {
        return new LatestSalesFragment();
    }

    @Override public void showLoading(boolean pullToRefresh) {
        lceView.showLoading(pullToRefresh);
    }

    @Override public void showContent() {
        lceView.showContent();
    }

    @Override public void showNoContent() {
        // Fills the shared information view with the no-content message before switching the LCE
        // view to its no-content state; displayError reuses the same view for errors.
        NoContentMessage noContentMessage = new NoContentMessage();
        noContentMessage.displayMessage(lceView.getInformationView());
        lceView.getInformationView().show();
        lceView.showNoContent();
    }

    @Override public void showError(Throwable e, boolean pullToRefresh) {

    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override public void saleClicked(Instance sale) {
        presenter.showSaleDetails(sale);
    }

    @Override public void saveSaleClicked(Instance sale) {
        presenter.saveSaleClicked(sale);
    }

    @Override public void onLoadMoreResult(List<Instance> data) {
        // Extra pages go through adapter.loadMore, while a fresh first page goes through setData.
        adapter.loadMore(data);
    }

    @Override public void showMySaleDetails(Instance sale) {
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

    @Override public void showFilter() {
        // The sheet is skipped when isGetActivitySafe returns false, because showing it needs the
        // activity's fragment manager.
        if(isGetActivitySafe()) {
            FilterBottomSheetFragment bottomSheetDialogFragment = new FilterBottomSheetFragment();
            // The sheet starts from the current filter and reports edits to filterUpdated on this
            // fragment.
            bottomSheetDialogFragment.setFilter(browseFilter);
            bottomSheetDialogFragment.setFilterCallback(this);
            bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(),
                    bottomSheetDialogFragment.getTag());
        }
    }

    @Override public BrowseFilter getFilter() {
        return browseFilter;
    }

    @Override public void setFilter(BrowseFilter filter) {
        // The presenter calls this from its FilterUpdateEvent handler just before it reloads, so
        // the next request reads this filter.
        this.browseFilter = filter;
    }

    @Override public void setData(List<Instance> data) {
        adapter.setData(data);
    }

    @Override public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override public void displayError(NetworkError networkError) {
        // This fragment is the error callback, so a retry arrives in retryNetworkClicked.
        SimpleErrorHandler simpleErrorHandler = new SimpleErrorHandler(this);
        simpleErrorHandler.displayError(getContext(), networkError, lceView.getInformationView());
        lceView.showNoContent();
    }

    @Override
    public void onDragToRefresh() {
        // Passing true marks a pull-to-refresh, which the presenter forwards as the request
        // event's spin flag.
        loadData(true);
    }

    @Override
    public void onLoadMore(int currentDataSize) {
        // The current data size becomes the start offset: with 40 items shown, the next request
        // asks for items from 40 with page size 40.
        presenter.onLoadMore(currentDataSize);
    }

    @Override
    public void filterUpdated(BrowseFilter filter) {
        // The new filter is not stored here directly; it comes back through setFilter after the
        // presenter's bus handler receives the posted FilterUpdateEvent.
        presenter.filterChanged(filter);
    }

    @Override
    public void retryNetworkClicked() {
        // A retry reloads from the first page without pull-to-refresh.
        presenter.loadData(false);
    }

    public void addNewSale(Instance instance){
        // Before onViewCreated the adapter is null and the sale is ignored; otherwise it goes
        // first in the list and content is shown, replacing any empty or error state.
        if(adapter != null){
            adapter.addFirst(instance);
            showContent();
        }

    }

}
