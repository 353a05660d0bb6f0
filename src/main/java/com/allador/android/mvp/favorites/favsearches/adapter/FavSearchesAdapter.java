/*
 * Builds a list adapter over saved searches that hands every row to a single delegate registered
 * with view type 0, forwarding row clicks and custom-view clicks to the listeners passed in.
 * findSavedSearch maps an id back to its row index.
 */
package com.allador.android.mvp.favorites.favsearches.adapter;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.favorites.favsearches.FavSearchesDelegate;

import java.util.List;

public class FavSearchesAdapter extends AdvancedDelegationAdapter<SavedSearch>
{

    public FavSearchesAdapter(Context context, List<SavedSearch> searchList,
                              OnItemClickListener listener, OnCustomViewClickListener customViewClickListener)
    {
        super(context, searchList);

        // The manager is replaced after the super call, so the delegate registered below is the
        // only one this adapter holds.
        this.delegatesManager = new AdapterDelegatesManager<>();
        FavSearchesDelegate favSearchesDelegate = new FavSearchesDelegate(0);
        favSearchesDelegate.setItemClickListener(listener);
        favSearchesDelegate.setCustomViewClickListener(customViewClickListener);
        this.delegatesManager.addDelegate(favSearchesDelegate);
    }

    /**
     * Scans rows in order and returns the first index whose id equals the given one, or -1 if none
     * does; e.g. ids [5, 9, 9] and id 9 give 1. A null id never matches, but a row whose getId
     * returns null throws.
     */
    public int findSavedSearch(Long id) {
        for (int i = 0; i < getItems().size(); ++i) {
            if (getItem(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

}
