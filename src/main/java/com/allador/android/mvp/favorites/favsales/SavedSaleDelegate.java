/*
 * Renders the sale entries of a sectioned favorites list as rows showing image, currency, price,
 * title and a saved-state heart. The list mixes FollowEntry items with section headers, so adapter
 * positions are mapped through sectionedPosToPos before the data is indexed. isForViewType claims
 * a position only when it is not a header and its entry is a sale; bindViewHolder then fills the
 * row from that entry's Instance. Row taps go to handleItemClick and heart taps go to
 * handleCustomViewClick, both on the base delegate.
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
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.FollowEntry;
import com.allador.android.entities.Instance;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;

import java.util.List;

public class SavedSaleDelegate extends SectionedDelegate<FollowEntry, SavedSaleDelegate.SavedSaleViewHolder> {

    private static final String TAG = "SavedSaleDelegate";

    public SavedSaleDelegate(int viewType, SectionManager sectionManager, OnItemClickListener itemClickListener) {
        super(viewType, sectionManager, itemClickListener);
    }

    @NonNull
    @Override protected SavedSaleViewHolder createViewHolder(View view) {
        return new SavedSaleViewHolder(view);
    }

    @Override protected void bindViewHolder(List<FollowEntry> items, int pos, SavedSaleViewHolder vh) {

        // pos counts header rows, so it is converted to a data index first; indexing items with
        // the raw position would shift every row that follows a header.
        FollowEntry item = items.get(sectionedPosToPos(pos));
        // Only entries whose isSale is true reach this method, because isForViewType filters on
        // it.
        Instance instance = item.getSale();

        DisplayImageUtil.displayRoundedImage400(instance.getImageUrl(), vh.image);
        vh.currency.setText(instance.getCurrency());
        // The price is held as a long and is turned into display text by InstanceUtil.
        vh.price.setText(InstanceUtil.formatPriceLongToString(instance.getPrice()));
        vh.subtitle.setText(instance.getTitle());

        // A filled heart marks a saved sale and an outline heart marks one that is not saved. Both
        // branches set a drawable, so a recycled holder never keeps the previous row's icon.
        if (instance.isSaved()) {
            vh.icon.setImageDrawable(ContextCompat.getDrawable(vh.icon.getContext(), R.drawable.icon_m_heart_fill_red));
        }else {
            vh.icon.setImageDrawable(ContextCompat.getDrawable(vh.icon.getContext(), R.drawable.icon_m_heart_red));
        }

    }


    @Override protected int getLayout() {
        return R.layout.item_favorites_sale;
    }


    /**
     * isSection is tested first, and the && short-circuit keeps header positions from reaching
     * sectionedPosToPos and items.get.
     */
    @Override public boolean isForViewType(@NonNull List<FollowEntry> items, int position) {
        return !isSection(position)
                && items.get(sectionedPosToPos(position)).isSale();
    }


    /**
     * Holds the row's views, which ButterKnife binds in the constructor, and routes both kinds of
     * click back into the delegate.
     */
    class SavedSaleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_favorites_sale_image)
        ImageView image;

        @Bind(R.id.item_favorites_sale_currency)
        TextView currency;

        @Bind(R.id.item_favorites_sale_price)
        TextView price;

        @Bind(R.id.item_favorites_sale_subtitle)
        TextView subtitle;

        @Bind(R.id.item_favorites_sale_icon)
        ImageView icon;

        public SavedSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is its own click target. The heart icon gets a separate listener from
            // the binder, so a tap on the heart goes to onSaveClick instead.
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            handleItemClick(this);
        }

        @OnClick(R.id.item_favorites_sale_icon)
        void onSaveClick(View view) {
            Log.d(TAG, "Clicked");

            // Hands the heart view and this holder to the base delegate's custom-click handling.
            // This is kept apart from handleItemClick so that a heart tap does not trigger the row
            // action.
            handleCustomViewClick(view, this);
        }


    }
}
