/*
 * Renders one Instance as a grid cell: the sale image, title, formatted price and currency,
 * distance, and a heart icon showing whether the sale is saved. Its SaleViewHolder binds its views
 * as soon as it is created and routes clicks. A click on the heart icon goes to the delegate's
 * custom-view click handler, and a click anywhere else on the cell goes to its item click handler.
 */
package com.allador.android.mvp.home.latest.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import com.allador.android.entities.Instance;
import com.allador.android.ui.view.SaleImageMediumView;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.LocationUtils;

import java.util.List;

/**
 * Adapter delegate that binds an Instance to a medium sale grid item.
 */
public class SaleDelegate extends AdvancedDelegate<Instance, SaleDelegate.SaleViewHolder> {

  public SaleDelegate(int viewType) {
    super(viewType);
  }

 @Override @NonNull protected SaleViewHolder createViewHolder(View v) {
    return new SaleViewHolder(v);
  }

  @Override
  protected int getLayout() {
    return R.layout.item_sales_grid_medium;
  }

  @Override protected void bindViewHolder(List<Instance> items, int position, SaleViewHolder h) {
    // Every field is set on each bind because holders are recycled between positions; skipping one
    // would leave the previous sale's value showing.
    Instance instance = items.get(position);
    h.imageView.displaySale600(instance);
    h.title.setText(instance.getTitle());
    h.price.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
    h.currency.setText(instance.getCurrency());
    String distance = LocationUtils.formatDistance(instance.getDistance());
    h.saleDistance.setText(distance);
    if (instance.isMine()) {
      // INVISIBLE keeps the icon's space in the layout, and own sales get no save action.
      h.icon.setVisibility(View.INVISIBLE);

    } else {
      // Visibility is reset here because a recycled holder may still be hidden from an own sale.
      h.icon.setVisibility(View.VISIBLE);
      if (instance.isSaved()) {
        h.icon.setImageResource((R.drawable.icon_m_heart_fill_red));
      } else {
        h.icon.setImageResource((R.drawable.icon_m_heart_red));
      }
    }
  }

  @Override public boolean isForViewType(@NonNull List<Instance> items, int position) {
    // Accepts every position, so this delegate handles all rows of its adapter.
    return true;
  }

  /* =============================================================================================
 * ViewHolder
 * =============================================================================================
 */
  class SaleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.list_item_sale_image_view)
    SaleImageMediumView imageView;

    @Bind(R.id.list_item_title)
    TextView title;

    @Bind(R.id.list_item_price)
    TextView price;

    @Bind(R.id.list_item_currency)
    TextView currency;

    @Bind(R.id.list_item_icon)
    ImageView icon;

    @Bind(R.id.list_item_distance)
    TextView saleDistance;

    public SaleViewHolder(View v) {
      super(v);
      // Binding must come before the icon listener below, since icon stays null until ButterKnife
      // fills it.
      ButterKnife.bind(this, v);
      v.setOnClickListener(this);
      icon.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.list_item_icon) {
        handleCustomViewClick(v, this);
      } else {
        handleItemClick(this);
      }
    }
  }
}
