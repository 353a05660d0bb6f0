/*
 * Displays a profile's sales in a grid with endless scrolling. On the user's own profile it also
 * offers a menu action to reactivate all sales. After its presenter is injected, onViewCreated
 * sets up SalesGridAdapter, attaches this view to the presenter and calls init. The presenter
 * answers through the view methods, including setData, onLoadMoreResult, updateInstance, the
 * reactivate toasts and displayReactivateAll. Clicking a sale opens a detail screen; for the
 * user's own sale that screen is started for a result, which patches the grid when it returns.
 */
package com.allador.android.mvp.profile.sales;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.core.lce.LceMvpFragment;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.sales.browse.resultfragment.adapter.SalesGridAdapter;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProfileSalesFragment extends LceMvpFragment<List<Instance>> implements ProfileSalesView, SalesGridAdapter.SalesAdapterListener, EndlessRecyclerLoadMoreListener {

    /**
     * Null until onViewCreated, yet setData, onLoadMoreResult, updateInstance and onActivityResult
     * all dereference it.
     */
    private SalesGridAdapter adapter;

    @Inject
    ProfileSalesPresenter presenter;

    /**
     * Set from the "isMe" argument written by ProfileSalesFragmentBuilder. It decides whether the
     * owner menu and the reactivate action appear.
     */
    @Arg
    boolean isMe;

    @Arg
    long profileId;

    public static final String LOG_NAME = "SALES";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android never calls onCreateOptionsMenu, so the reactivate-all item could
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected void injectDependencies() {
        DaggerProfileSalesComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .profileSalesModule(new ProfileSalesModule())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The adapter must exist before the presenter is attached and init()
        // is called, because view callbacks such as setData write into it.
        adapter = new SalesGridAdapter(getContext(), new ArrayList<Instance>());
        adapter.configureRecyclerView(getRecyclerView());
        // Uses the same page size, 40, that getPageSize() reports.
        adapter.enableEndlessScroll(getRecyclerView(), this, getPageSize());
        adapter.setSalesAdapterListener(this);
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // For other profiles nothing is inflated, so this fragment adds no menu items.
        if (isMe) {
            inflater.inflate(R.menu.myprofile, menu);

            // Visibility comes from presenter.shouldShowReactivateAll(). displayReactivateAll
            // invalidates the menu so that this method runs again and re-reads that value.
            MenuItem item = menu.findItem(R.id.menu_item_reactivate_all);
            if (presenter.shouldShowReactivateAll()) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Only the reactivate-all item is handled here. Every other id goes to the superclass, and
        // its return value is passed on.
        switch (item.getItemId()) {
            case R.id.menu_item_reactivate_all:
                presenter.reactivateAll();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // attachView runs on each onViewCreated, but detachView runs only here, once per fragment.
        presenter.detachView(false);
    }

    @Override
    public void onLoadMoreResult(List<Instance> data) {
        adapter.loadMore(data);
    }

    @Override
    public int getPageSize() {
        // Also given to enableEndlessScroll in onViewCreated.
        return 40;
    }

    @Override
    public void setData(List<Instance> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public long getProfileId() {
        return profileId;
    }

    @Override
    public boolean isMe() {
        return isMe;
    }

    @Override
    public void updateInstance(Instance result) {
        int position = adapter.findInstance(result);
        if (adapter.isDataItemPosition(position)) {
            adapter.replace(position, result);
        }
    }

    /**
     * Returns the same value as isMe(); both view methods report the isMe argument.
     */
    @Override
    public boolean isMyProfile() {
        return isMe;
    }

    @Override
    public void showReactivateSuccess() {
        Toast.makeText(getContext(), getString(R.string.mysales_reactivate_all_sales_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReactivateFailure() {
        Toast.makeText(getContext(), getString(R.string.mysales_reactivate_all_sales_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayReactivateAll() {
        // Invalidating the menu makes Android call onCreateOptionsMenu again, which re-reads
        // shouldShowReactivateAll. This is skipped for other profiles and whenever
        // isGetActivitySafe() is false.
        if (isMe && isGetActivitySafe()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onLoadMore(int currentDataSize) {
        presenter.onLoadMore(currentDataSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_MYSALE_DETAILS must match the request code used in saleClicked. Only RESULT_OK
        // replies that carry "arg_instance" update the grid.
        if (requestCode == BaseAlladorActivity.REQUEST_MYSALE_DETAILS && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("arg_instance")) {
                // Parcels.unwrap turns the extra back into an Instance, which is then handed to
                // the adapter's updateInstance.
                Instance instance = Parcels.unwrap(data.getParcelableExtra("arg_instance"));
                adapter.updateInstance(instance);
            }
        }
    }

    /**
     * Entry point for a host screen to ask the presenter to reload the sales.
     */
    public void refreshSales() {
        presenter.refreshSales();
    }

    @Override
    public void saleClicked(Instance sale) {
        Intent intent;
        // The user's own sales open the owner detail screen for a result, which onActivityResult
        // handles. Other sales open the public detail screen with no result expected. Each branch
        // first logs a CLICK event under LOG_NAME.
        if (sale.isMine()) {
            getLogger().logEvent(LOG_NAME, "CLICK", "MYSALE");
            intent = MySaleDetailsActivity.initFromInstance(getContext(), sale);
            startActivityForResult(intent, BaseAlladorActivity.REQUEST_MYSALE_DETAILS);
        } else {
            getLogger().logEvent(LOG_NAME, "CLICK", "SALE");
            intent = SaleDetailsActivity.initFromInstance(getContext(), sale);
            startActivity(intent);
        }
    }

    @Override
    public void saveSaleClicked(Instance sale) {
        // Logs SAVE_SALE when sale.isSaved() is true at click time and UNSAVE_SALE otherwise,
        // before the presenter handles the click.
        if (sale.isSaved()) {
            getLogger().logEvent(LOG_NAME, "SAVE_SALE");
        } else {
            getLogger().logEvent(LOG_NAME, "UNSAVE_SALE");
        }

        presenter.saveSaleClicked(sale);
    }
}
