/*
 * Adapter for the recommended-sales list that turns row taps into listener callbacks. One
 * SaleDelegate renders the rows and reports both whole-row clicks and inner-view clicks back to
 * this adapter, which maps them to saleClicked or saveSaleClicked. updateSale swaps a changed sale
 * into its row by matching id.
 */
package com.allador.android.mvp.home.recommended.adapter;

import android.content.Context;
import android.view.View;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.home.latest.adapter.SaleDelegate;
import com.allador.android.util.Log;

import java.util.List;

public class RecommendedAdapter
  extends AdvancedDelegationAdapter<Instance>
  implements OnItemClickListener,
             OnCustomViewClickListener {
  private static final String TAG = "RecommendedAdapter";
  private RecommendedAdapterListener listener;

  public RecommendedAdapter(Context context, List<Instance> items) {
    super(context, items);
    // The manager has to exist before init registers the delegate into it.
    delegatesManager = new AdapterDelegatesManager<>();
    init(delegatesManager);
  }

  protected void init(AdapterDelegatesManager<List<Instance>> delegatesManager) {
    final SaleDelegate saleDelegate = new SaleDelegate(0);
    saleDelegate.setItemClickListener(this);
    saleDelegate.setCustomViewClickListener(this);
    delegatesManager.addDelegate(saleDelegate);
  }

  @Override
  public void onItemClick(int position) {
    // Positions outside the data items produce no listener call.
    if (isDataItemPosition(position)) {
      Instance instance = getItem(position);

      if (getListener() != null) {
        getListener().saleClicked(instance);
      }
    }
  }

  @Override
  public void onViewClicked(View view, int position) {
    if (!isDataItemPosition(position)) {
      Log.w(TAG, "Clicked view that is not a dataItem");
      return;
    }

    Instance instance = getItem(position);

    // Only the row icon triggers a save toggle; clicks on any other inner view are dropped.
    switch (view.getId()) {
      case R.id.list_item_icon:
        if (getListener() != null) {
          getListener().saveSaleClicked(instance);
        }
        break;
    }
  }


  public void updateSale(final Instance sale) {
    final int pos = findSalePos(sale);

    // A sale not present in the list is ignored rather than added.
    if (pos == -1) {
      return;
    }

    replace(pos, sale);
  }

  /**
   * Linear scan returning the first index whose id equals the sale's id, or -1; sale.getId() must
   * not be null, since equals is called on it.
   */
  private int findSalePos(final Instance sale) {
    int pos = -1;
    for (int idx = 0; idx < getItems().size(); idx++) {
      if (sale.getId().equals(getItems().get(idx).getId())) {
        pos = idx;
        break;
      }
    }
    return pos;
  }

  public RecommendedAdapterListener getListener() {
    return listener;
  }

  public void setListener(RecommendedAdapterListener listener) {
    this.listener = listener;
  }

  public interface RecommendedAdapterListener {

    void saleClicked(Instance sale);

    void saveSaleClicked(Instance sale);
  }
}
