/*
 * Wraps an instance, a profile or a saved search into one list item type, recording in a final
 * type code which constructor built it. The three static factories map a list in order, producing
 * one entry per element.
 */
package com.allador.android.entities;

import java.util.ArrayList;
import java.util.List;

public class FollowEntry {
    private Instance sale;
    private Profile profile;
    private SavedSearch savedSearch;

    public static final int TYPE_SALE = 0;
    public static final int TYPE_PROFILE = 1;
    public static final int TYPE_SAVEDSEARCH = 2;

    /**
     * type is fixed by the constructor chosen, while the is... checks test which field is
     * non-null. Passing null to a constructor therefore gives a TYPE_ code whose matching check
     * returns false.
     */
    private final int type;

    public FollowEntry(Instance sale) {
        this.sale = sale;
        this.type = TYPE_SALE;
    }

    public FollowEntry(Profile profile) {
        this.profile = profile;
        this.type = TYPE_PROFILE;
    }

    public FollowEntry(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
        this.type = TYPE_SAVEDSEARCH;
    }

    public boolean isSale() {
        return sale != null;
    }

    public boolean isProfile() {
        return profile != null;
    }

    public boolean isSavedSearch() {
        return savedSearch != null;
    }

    public int getType() {
        return type;
    }

    public Instance getSale() {
        return sale;
    }

    public Profile getProfile() {
        return profile;
    }

    public SavedSearch getSavedSearch() {
        return savedSearch;
    }

    /**
     * A null list throws. Elements are not checked, so a null element becomes a TYPE_SALE entry
     * whose isSale returns false.
     */
    public static List<FollowEntry> fromSales(List<Instance> result) {
        List<FollowEntry> entries = new ArrayList<FollowEntry>();
        for (Instance sale : result) {
            FollowEntry entry = new FollowEntry(sale);
            entries.add(entry);
        }
        return entries;
    }

    public static List<FollowEntry> fromSavedSearches(List<SavedSearch> result) {
        List<FollowEntry> entries = new ArrayList<FollowEntry>();
        for (SavedSearch search : result) {
            entries.add(new FollowEntry(search));
        }
        return entries;
    }

    public static List<FollowEntry> fromProfiles(List<Profile> result) {
        List<FollowEntry> entries = new ArrayList<FollowEntry>();
        for (Profile profile : result) {
            entries.add(new FollowEntry(profile));
        }
        return entries;
    }
}
