/*
 * Holds the browse distance filter and two price bounds. It maps distances to and from seekbar
 * positions over a fixed table of nine steps, the last of which turns the filter off. Only the
 * distance is stored in shared preferences through SharedPreferencesHandler. The price bounds are
 * carried only through the parcel wrapper.
 */
package com.allador.android.entities;

import android.content.Context;

import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.util.LocationUtils;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class BrowseFilter implements Serializable {

    public static final long FILTER_DISABLED = -1L;

    private static final long NOT_DEFINED = -1L;

    public static final int DISPLAY_TYPE_LARGE = 0;
    public static final int DISPLAY_TYPE_GRID = 1;
    public static final int DISPLAY_TYPE_LIST = 2;

    /**
     * The values rise up to the last entry, which is FILTER_DISABLED, so the highest seekbar
     * position switches the filter off. findClosestFilterDistance relies on this rising order.
     */
    private static final long[] filterDistances = {1000, 5000, 10000, 25000, 50000, 100000, 200000, 500000, FILTER_DISABLED};

    public static final long FILTER_DISTANCE_DEFAULT = 100000;


    public static final int FILTER_INDEX_COUNT = filterDistances.length;
    public static final int FILTER_MAX_INDEX = FILTER_INDEX_COUNT - 1;

    /**
     * Package-private so that BrowseFilter$$Parcelable in the same package can read and write
     * these fields directly.
     */
    long priceRangeMin;
    long priceRangeMax;
    long distanceFilter = FILTER_DISABLED;

    public long getDistanceFilter() {
        return distanceFilter;
    }

    public void setDistanceFilter(long distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public static BrowseFilter createDefault() {
        BrowseFilter filter = new BrowseFilter();
        reset(filter);
        return filter;
    }

    /**
     * Only the distance is reset; the price bounds keep their current values.
     */
    public static void reset(BrowseFilter filter) {

        // Distance filter is disabled by default
        filter.distanceFilter = BrowseFilter.FILTER_DISABLED;
    }

    public String getFormattedDistance() {
        return LocationUtils.formatDistance(getDistanceFilter());
    }

    /**
     * Loads the browse filter from shared prefs.
     */
    public static BrowseFilter loadFromSharedPrefs(Context context) {

        BrowseFilter browseFilter = new BrowseFilter();

        // Takes the caller's context, whereas saving uses the application context.
        browseFilter.setDistanceFilter(SharedPreferencesHandler.getBrowseFilterDistance(context));

        return browseFilter;
    }

    /**
     * Saves the browse filter to shared prefs.
     *
     * @param browseFilter The browse filter
     */
    public static void saveBrowseFilterToPrefs(BrowseFilter browseFilter) {

        SharedPreferencesHandler.setBrowseFilterDistance(AlladorApplication.getContext(), browseFilter.getDistanceFilter());
    }

    /**
     * Returns true if the distance filter is active.
     *
     * @return True if the distance filter is active
     */
    public boolean isActive() {
        return (getDistanceFilter() != BrowseFilter.FILTER_DISABLED);
    }

    /**
     * Example: progress 3 gives 25000; progress -1 or 9 falls outside the nine indices and gives
     * FILTER_DISABLED.
     */
    public static long seekbarProgressToFilterDistance(int progress) {
        if (progress >= 0 && progress < FILTER_INDEX_COUNT) {
            return filterDistances[progress];
        }

        // Disable filter
        return filterDistances[FILTER_MAX_INDEX];
    }

    /**
     * A disabled filter maps to index 8. An exact table value maps to its own index. Any other
     * value is rounded down to a table step.
     */
    public static int filterDistanceToSeekbarProgress(long distanceFilter) {

        if (distanceFilter == BrowseFilter.FILTER_DISABLED) {

            return FILTER_MAX_INDEX;
        } else {

            for (int filterDistanceIndex = 0; filterDistanceIndex < FILTER_INDEX_COUNT; filterDistanceIndex++) {

                if (distanceFilter == filterDistances[filterDistanceIndex]) {
                    return filterDistanceIndex;
                }
            }

            return findClosestFilterDistance(distanceFilter);
        }
    }

    /**
     * Finds the first step larger than the distance and returns the index just below it. 30000
     * first falls below 50000 at index 4, so the result is 3 (25000). 500 returns 0. 600000 never
     * falls below an entry, since the last entry is -1, so it returns 8, the disabled position.
     */
    private static int findClosestFilterDistance(long distanceFilter) {

        for (int filterDistanceIndex = 0; filterDistanceIndex < FILTER_INDEX_COUNT; filterDistanceIndex++) {

            if (distanceFilter < filterDistances[filterDistanceIndex]) {

                return (filterDistanceIndex == 0) ? 0 : filterDistanceIndex - 1;
            }
        }

        return FILTER_MAX_INDEX;
    }
}
