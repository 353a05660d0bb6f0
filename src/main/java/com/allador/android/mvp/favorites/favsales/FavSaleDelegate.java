/*
 * Renders one favorite sale per row. The holder gets its views through ButterKnife, and
 * bindViewHolder fills in the image, currency, formatted price, title, and a filled or outlined
 * heart based on the saved flag. Row taps go to the base class's item click handling and heart
 * taps go to its custom view click handling, so the listeners set on the delegate receive both.
 * isForViewType accepts every position, so this delegate serves every item of the list it is
 * registered for.
 */
package com.allador.android.mvp.favorites.favsales;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import com.allador.android.entities.Instance;
import com.allador.android.ui.view.SaleImageMediumView;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;

import java.util.List;

public class FavSaleDelegate extends AdvancedDelegate<Instance, FavSaleDelegate.FavSaleViewHolder> {

    private static final String TAG = "FavSaleDelegate";

    public FavSaleDelegate(int viewType) {
        super(viewType);
    }

    @NonNull
    @Override
    protected FavSaleViewHolder createViewHolder(View view) {
        return new FavSaleViewHolder(view);
    }

    /**
     * position indexes straight into items, so it must be a data position within the list.
     */
    @Override
    protected void bindViewHolder(List<Instance> items, int position, FavSaleViewHolder holder) {
        Instance sale = items.get(position);
        holder.image.displaySaleRounded400(sale);

        holder.currency.setText(sale.getCurrency());
        holder.price.setText(InstanceUtil.formatPriceLongToString(sale.getPrice()));
        holder.subtitle.setText(sale.getTitle());

        // The heart shows the saved flag as it was at bind time. A later change to the flag
        // appears only after the row is bound again.
        if (sale.isSaved()) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.getContext(), R.drawable.icon_m_heart_fill_red));
        } else {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.getContext(), R.drawable.icon_m_heart_red));
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.item_favorites_sale;
    }

    @Override
    public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Always true, because the adapter registers this delegate as its only one and no type
        // check is needed.
        return true;
    }

    class FavSaleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_favorites_sale_image) SaleImageMediumView image;
        @Bind(R.id.item_favorites_sale_currency) TextView currency;
        @Bind(R.id.item_favorites_sale_price) TextView price;
        @Bind(R.id.item_favorites_sale_subtitle) TextView subtitle;
        @Bind(R.id.item_favorites_sale_icon) ImageView icon;

        /**
         * Reached through the debounced listener from the view binder. It passes the icon and this
         * holder to the delegate's custom view click handling.
         */
        @OnClick(R.id.item_favorites_sale_icon)
        void onSaveClick(View v){
            Log.d(TAG, "Clicked");
            handleCustomViewClick(v, this);
        }


        public FavSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row uses this holder as its click listener, while the icon keeps its own
            // listener for taps on the heart.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
