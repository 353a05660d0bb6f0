/*
 * Renders each sale in the search result grid as a medium image, title, formatted price, currency,
 * distance and a heart icon that shows whether the sale is saved. Positions arrive in adapter
 * coordinates, which may include a header row, so binding asks the owning SearchSalesAdapter to
 * map them to list indices. A click on the cell goes to the item click listener and a click on the
 * heart goes to the custom view listener; the adapter passes in both.
 */
package com.allador.android.mvp.search.searchresult.salesadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Instance;
import com.allador.android.ui.view.SaleImageMediumView;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.LocationUtils;

import java.util.List;

public class SearchSaleGridDelegate extends AdvancedDelegate<Instance, SearchSaleGridDelegate.SalesListViewHolder> {


    private final SearchSalesAdapter searchSalesAdapter;
    private static final String TAG = SearchSaleGridDelegate.class.getSimpleName();

    public SearchSaleGridDelegate(int viewType, SearchSalesAdapter searchSalesAdapter, OnItemClickListener itemClickListener, OnCustomViewClickListener customViewClickListener) {
        super(viewType, itemClickListener);
        setCustomViewClickListener(customViewClickListener);
        this.searchSalesAdapter = searchSalesAdapter;
    }

    @Override
    @NonNull
    protected SalesListViewHolder createViewHolder(View view) {
        return new SalesListViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<Instance> items, int pos, SalesListViewHolder holder) {
        // Removes the header offset when the adapter has a header. For example, adapter position 3
        // with a header reads items.get(2); without the mapping every sale would show its
        // neighbour's data.
        int itemPos = searchSalesAdapter.posToDataItemPos(pos);
        Instance sale = items.get(itemPos);
        holder.imageView.displaySale600(sale);
        holder.title.setText(sale.getTitle());
        holder.price.setText(InstanceUtil.formatPriceLongToString(sale.getPrice()));
        holder.currency.setText(sale.getCurrency());
        String distance = LocationUtils.formatDistance(sale.getDistance());

        holder.saleDistance.setText(distance);
        // The user's own sales hide the heart with INVISIBLE rather than GONE, so the cell keeps
        // its layout. Other sales show a filled heart when saved and an outline otherwise.
        if (sale.isMine()) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            if (sale.isSaved()) {
                holder.icon.setImageResource(R.drawable.icon_m_heart_fill_red);
            } else {
                holder.icon.setImageResource(R.drawable.icon_m_heart_red);
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.item_sales_grid_medium;
    }

    @Override
    public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Accepts every position, so which rows land here depends on how the delegate manager
        // weighs this delegate against the header delegate.
        return true;
    }

    class SalesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public SalesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            icon.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The cell and the heart share this listener, so the view id tells them apart. The
            // heart becomes a custom view click and anything else becomes an item click.
            if (view.getId() == R.id.list_item_icon) {
                handleCustomViewClick(view, this);
            } else {
                handleItemClick(this);
            }
        }
    }
}
