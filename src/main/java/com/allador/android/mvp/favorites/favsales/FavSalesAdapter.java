package com.allador.android.mvp.favorites.favsales;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;

import java.util.List;

public class FavSalesAdapter extends AdvancedDelegationAdapter<Instance> {

    public FavSalesAdapter(Context context, List<Instance> items, OnItemClickListener clickListener, OnCustomViewClickListener customClickListener) {
        super(context, items);
        // A new manager with exactly one delegate, of view type 0, which accepts every position.
        delegatesManager = new AdapterDelegatesManager<>();
        FavSaleDelegate delegate = new FavSaleDelegate(0);
        delegate.setItemClickListener(clickListener);
        delegate.setCustomViewClickListener(customClickListener);
        delegatesManager.addDelegate(delegate);
    }

    /**
     * Get the position of a sale
     *
     * @param sale Instance of Sale
     * @return position of the item with the same id, or -1 if there is none
     */
    public int getSale(Instance sale) {
        // Linear scan that compares ids, not object references, so a sale object from an event
        // still matches its row.
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getId().equals(sale.getId())) {
                return i;
            }
        }
        return -1;
    }

}
