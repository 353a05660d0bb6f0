/*
 * Shows one sale per grid cell and sends taps back to the adapter layer. The delegate inflates
 * item_sales_grid_medium and wraps it in a holder whose views are filled by ButterKnife. On bind
 * it copies the sale's image, title, formatted price, currency and distance into the holder. Taps
 * on the heart icon go to the custom-view listener given to the constructor, and taps elsewhere on
 * the cell go to the item listener.
 */
package com.allador.android.mvp.sales.browse.resultfragment.adapter;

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

public class SaleGridDelegator extends AdvancedDelegate<Instance, SaleGridDelegator.SalesListViewHolder> {

    private final static String TAG = SaleGridDelegator.class.getSimpleName();

    /**
     * id goes to the base delegate along with the item listener. The custom-view listener is set
     * separately and receives the heart icon clicks.
     */
    public SaleGridDelegator(int id, OnItemClickListener itemClickListener, OnCustomViewClickListener onCustomViewClickListener) {
        super(id, itemClickListener);
        setCustomViewClickListener(onCustomViewClickListener);
    }

    @NonNull
    @Override
    protected SalesListViewHolder createViewHolder(View itemView) {
        return new SalesListViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(List<Instance> items, int position, SalesListViewHolder holder) {
        Instance instance = items.get(position);
        holder.imageView.displaySale600(instance);
        holder.title.setText(instance.getTitle());
        holder.price.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
        holder.currency.setText(instance.getCurrency());
        String saleDistanceTxt = LocationUtils.formatDistance(instance.getDistance());
        holder.saleDistance.setText(saleDistanceTxt);

        // Holders are recycled, so both branches set visibility explicitly. INVISIBLE on the
        // user's own sales hides the heart but keeps its space in the layout.
        if(instance.isMine()){
            holder.icon.setVisibility(View.INVISIBLE);
        }else {
            holder.icon.setVisibility(View.VISIBLE);
            // A saved sale shows the filled heart and an unsaved one the outline, so the icon
            // follows isSaved on every bind.
            if (instance.isSaved()) {
                holder.icon.setImageResource(R.drawable.icon_m_heart_fill_red);
            } else {
                holder.icon.setImageResource(R.drawable.icon_m_heart_red);
            }
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Claims every position whatever the item is; which delegate wins when others also match
        // is left to the delegates manager.
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_sales_grid_medium;
    }

    class SalesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.list_item_sale_image_view) SaleImageMediumView imageView;
        @Bind(R.id.list_item_title) TextView title;
        @Bind(R.id.list_item_price) TextView price;
        @Bind(R.id.list_item_currency) TextView currency;
        @Bind(R.id.list_item_icon) ImageView icon;
        @Bind(R.id.list_item_distance) TextView saleDistance;

        public SalesListViewHolder(View itemView) {
            super(itemView);

            // Views must be bound before the listener below is attached to icon, which would
            // otherwise still be null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            icon.setOnClickListener(this);
        }

        /**
         * The icon's id selects the custom-view path, which the adapter turns into a save action;
         * any other view, in practice the whole cell, counts as an item click.
         */
        @Override public void onClick(View v) {
            if(v.getId() == R.id.list_item_icon) {
                handleCustomViewClick(v, this);
            }else{
                handleItemClick(this);
            }
        }

    }

}
