/*
 * Loads pages of followed profiles and handles the results that come back on the bus. loadMyData
 * asks the ProfileProvider for the current user's list, and loadData asks for the list of
 * view.getProfileId(). Both build a PagingFilter from start and pageSize. Results arrive later as
 * Otto events on the @Subscribe methods, which check that the event belongs to this view.
 * handleResult then routes each result to showData, onLoadMoreResult or showError. Follow and
 * unfollow results are forwarded to the view so it can update the affected row.
 */
package com.allador.android.mvp.profile.followerlist.following;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.events.profiles.AbsGetProfilesEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowingIdEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowingMeEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersPresenterImpl;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

public class ProfileFollowingPresenterImpl extends AbsProfileFollowersPresenterImpl {

    private static final String TAG = "ProfileFollowingPresenterImpl";

    public ProfileFollowingPresenterImpl(AlladorBus bus, ProfileProvider service) {
        super(bus, service);
    }

    @Override
    protected void loadMyData(int start, int pageSize, boolean clear, boolean spin) {
        PagingFilter paging = PagingFilter.builder()
                .start(start)
                .pageSize(pageSize)
                .build();

        GetProfilesFollowingMeEvent event = new GetProfilesFollowingMeEvent(paging);
        getProfileProvider().getProfileFollowingMe(event);
    }

    @Override
    protected void loadData(int start, int pageSize, boolean clear, boolean spin) {
        PagingFilter paging = PagingFilter.builder()
                .start(start)
                .pageSize(pageSize)
                .build();

        getProfileProvider().getProfileFollowingId(view.getProfileId(), new GetProfilesFollowingIdEvent(paging));
    }

    @Subscribe
    public void onEvent(GetProfilesFollowingMeEvent event) {
        // Only a view showing the current user's own list acts on this event. Views for other
        // profiles ignore it.
        if (view.isMe()) {
            handleResult(event);
        }
    }

    @Subscribe
    public void onEvent(GetProfilesFollowingIdEvent event) {
        // Each event records the profile it was requested for. A result for a different profile,
        // such as one requested by another screen on the same bus, is dropped.
        if (!event.isForProfile(view.getProfileId())) {
            Log.d(TAG, "Avoid events from other activities: " + view.getProfileId());
            return;
        }

        handleResult(event);
    }

    /**
     * On SUCCESS, a clearing load replaces the whole list through showData, and any other load
     * appends its page through onLoadMoreResult. On FAILURE, an error is shown only for a clearing
     * load, so a failed load-more leaves the list unchanged. Any other state has no effect.
     */
    private void handleResult(AbsGetProfilesEvent event) {
        switch(event.getState()) {
            case SUCCESS:
                if (event.isClear()) {
                    showData(event.getResult().getData());
                } else {
                    view.onLoadMoreResult(event.getResult().getData());
                }
                break;
            case FAILURE:
                if (event.isClear()) {
                    showError(event.getFailure());
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteFollowProfileEvent event) {
        // On success the updated profile goes to the view, which replaces its row. A failure is
        // only logged.
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Deleted follow");
                view.unfollowedProfile(event.getResult());
                break;
            case FAILURE:
                Log.w(TAG, "Failed to delete follow: " + event.getFailure().toString());
                break;
        }
    }

    @Subscribe
    public void onEvent(PostFollowProfileEvent event) {
        // Same handling as unfollow: on success the view replaces the followed profile's row, and
        // a failure is only logged.
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Followed person");
                view.followedProfile(event.getResult());
                break;
            case FAILURE:
                Log.w(TAG, "Failed to follow person: " + event.getFailure().toString());
                break;
        }
    }
}
