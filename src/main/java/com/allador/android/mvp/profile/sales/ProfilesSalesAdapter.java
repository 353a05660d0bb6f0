/*
 * Grid adapter for a profile's sales. It passes the items to the base delegation adapter and
 * installs a new delegate manager whose only delegate, GridSalesDelegate, draws the rows and
 * forwards clicks to the given listener.
 */
package com.allador.android.mvp.profile.sales;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.profile.adapter.GridSalesDelegate;

import java.util.List;

public class ProfilesSalesAdapter extends AdvancedDelegationAdapter<Instance> {
    public ProfilesSalesAdapter(Context context, List<Instance> items, OnItemClickListener onClickListener) {
        super(context, items);

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new GridSalesDelegate(0, onClickListener));
    }
}
