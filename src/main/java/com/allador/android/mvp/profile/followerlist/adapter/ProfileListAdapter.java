/*
 * Lists Profile rows, all drawn by a single ProfileFollowerDelegate with view type 0. The
 * item-click listener goes to the delegate's constructor, and the custom-view listener for
 * follow-button taps is set on it afterwards. findProfilePosition lets callers find the row of an
 * updated profile.
 */
package com.allador.android.mvp.profile.followerlist.adapter;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.Profile;

import java.util.List;

public class ProfileListAdapter extends AdvancedDelegationAdapter<Profile> {

    public ProfileListAdapter(
            Context ctxt, List<Profile> items,
            OnItemClickListener itemClickListener,
            OnCustomViewClickListener customViewClickListener) {
        super(ctxt, items);
        delegatesManager = new AdapterDelegatesManager<>();

        ProfileFollowerDelegate delegate = new ProfileFollowerDelegate(
                0, itemClickListener);
        delegate.setCustomViewClickListener(customViewClickListener);
        delegatesManager.addDelegate(delegate);
    }

    /**
     * Scans linearly and matches on id rather than equals, so a new copy of a profile still finds
     * its old row. Returns -1 when there is no match. Every item's getId() must be non-null, since
     * equals is called on it.
     */
    public int findProfilePosition(Profile result) {
        for (int i = 0; i < getItems().size(); i++) {
            Profile profile = getItems().get(i);
            if (profile.getId().equals(result.getId())) {
                return i;
            }
        }

        return -1;
    }
}
