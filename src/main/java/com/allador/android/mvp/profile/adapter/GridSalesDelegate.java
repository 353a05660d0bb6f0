/*
 * Renders sale Instances as grid cells inside a delegate-based adapter. Each cell inflates
 * adapter_grid_sales_item. Its holder binds the image view when it is created and registers itself
 * as the click listener for the whole cell. Binding a position loads that sale's image URL into
 * the view through DisplayImageUtil's 300 variant.
 */
package com.allador.android.mvp.profile.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Instance;
import com.allador.android.util.DisplayImageUtil;

import java.util.List;

public class GridSalesDelegate extends AdvancedDelegate<Instance, GridSalesDelegate.GridSalesViewHolder> {

    public GridSalesDelegate(int viewType, OnItemClickListener onItemClickListener) {
        super(viewType, onItemClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_grid_sales_item;
    }

    @Override
    protected @NonNull
    GridSalesViewHolder createViewHolder(View view) {
        return new GridSalesViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<Instance> sales, int position, GridSalesViewHolder holder) {
        // The position indexes the full list handed in by the adapter, so it must lie within
        // sales.
        Instance sale = sales.get(position);
        DisplayImageUtil.displayImage300(sale.getImageUrl(), holder.imageView);
    }

    @Override
    public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Returns true for every position, so this delegate takes all items whatever their
        // content.
        return true;
    }

    class GridSalesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.sales_image)
        ImageView imageView;

        public GridSalesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell takes clicks, not only the image, and each click is passed to
            // handleItemClick with this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            handleItemClick(this);
        }
    }
}
