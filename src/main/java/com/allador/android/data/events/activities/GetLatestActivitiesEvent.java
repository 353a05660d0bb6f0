/*
 * A named variant of the activity event that adds no behaviour, so receivers can tell
 * latest-activity results apart by type.
 */
package com.allador.android.data.events.activities;

import com.allador.android.data.filters.PagingFilter;

public class GetLatestActivitiesEvent extends AbstractGetActivityEvent {
    @SuppressWarnings("unused")
    private static final String TAG = "GetLatestActivities";

    public GetLatestActivitiesEvent(PagingFilter filter) {
        super(filter);
    }
}
