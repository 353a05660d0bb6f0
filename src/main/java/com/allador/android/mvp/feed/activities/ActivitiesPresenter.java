/*
 * Presenter contract for the activities feed: on top of the load-content-error lifecycle, it
 * handles clicks on a feed entry, on one of its sub-items and on its overflow menu, each given the
 * hosting activity.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.entities.FeedGroup;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.libs.easymvp.lce.LcePresenter;

public interface ActivitiesPresenter extends LcePresenter<ActivitiesView>
{
    void feedEntryClicked(FeedGroup feedGroup, BaseAlladorActivity baseAlladorActivity);
    void feedEntrySubItemClicked(FeedGroup feedGroup, int position, BaseAlladorActivity baseAlladorActivity);
    void feedEntryOverflowClicked(FeedGroup feedGroup, BaseAlladorActivity baseAlladorActivity);
}
