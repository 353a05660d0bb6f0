/*
 * Adapts a list of Instance sales for a RecyclerView, handing every row's layout and binding to
 * one SaleDelegate. The adapter registers itself as that delegate's click listeners, so row clicks
 * reach onItemClick and heart icon clicks reach onViewClicked. Both map the position to a sale and
 * pass it to the optional LatestSalesAdapterListener. updateSale swaps a changed sale into the
 * list by matching id.
 */
package com.allador.android.mvp.home.latest.adapter;

import android.content.Context;
import android.view.View;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;
import com.allador.android.util.Log;

import java.util.List;

public class LatestSalesAdapter extends AdvancedDelegationAdapter<Instance>
    implements OnItemClickListener, OnCustomViewClickListener {

  private static final String TAG = "LatestSalesAdapter";

  private LatestSalesAdapterListener listener;

  public interface LatestSalesAdapterListener {
    void saleClicked(Instance sale);
    void saveSaleClicked(Instance instance);
  }

  public LatestSalesAdapter(Context context, List<Instance> dataItems) {
    super(context, dataItems);
    // The manager must exist before init registers delegates into it, because init receives this
    // same instance.
    this.delegatesManager = new AdapterDelegatesManager<>();
    init(delegatesManager);
  }

  protected void init(AdapterDelegatesManager<List<Instance>> delegatesManager) {
    // View type 0 is the only type registered, and SaleDelegate accepts every position, so all
    // rows use it.
    SaleDelegate saleDelegate = new SaleDelegate(0);
    saleDelegate.setItemClickListener(this);
    saleDelegate.setCustomViewClickListener(this);
    delegatesManager.addDelegate(saleDelegate);
  }

  @Override public void onItemClick(int position) {
    if (isDataItemPosition(position)) {
      Instance instance = getItem(position);
      if (getListener()!= null) {
        getListener().saleClicked(instance);
      }
    }
  }

  @Override public void onViewClicked(View v, int position) {
    if (!isDataItemPosition(position)) {
      Log.w(TAG, "Clicked view that is not a dataItem");
    } else {
      Instance instance = getItem(position);
      int id = v.getId();
      // Only the heart icon leads to an action; clicks reported for any other view id are dropped.
      if (id == R.id.list_item_icon) {
        if (getListener()!= null) {
          getListener().saveSaleClicked(instance);
        }
      }
    }
  }

  public void updateSale(Instance sale) {
    int pos = findSalePos(sale);
    // A sale with no match in the list is ignored rather than added.
    if (pos != -1) {
      replace(pos, sale);
    }
  }

  /**
   * A linear scan returns the first index whose id equals the sale's id, or -1. For example, ids
   * [a, b, c] and a sale with id b give 1. The incoming sale's id must not be null, because equals
   * is called on it.
   */
  private int findSalePos(Instance sale) {
    int result = -1;
    for (int i = 0; i < getItems().size(); i++) {
      Instance instance = getItems().get(i);
      if (sale.getId().equals(instance.getId())) {
        result = i;
        break;
      }
    }
    return result;
  }

  public LatestSalesAdapterListener getListener() {
    return listener;
  }

  public void setListener(LatestSalesAdapterListener listener) {
    this.listener = listener;
  }

}
