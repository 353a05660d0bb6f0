/*
 * Requests pages of profiles from ProfileProvider and reacts to the results, which arrive as Otto
 * bus events. loadData asks for the viewed profile's list by id, and loadMyData issues an id-less
 * request. The matching onEvent handlers keep only results meant for this view and pass them to
 * handleResult, which replaces or extends the list. Follow and unfollow results go to the view so
 * it can update one row.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.events.profiles.AbsGetProfilesEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowedByEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowedByMeEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.profile.followerlist.AbsProfileFollowersPresenterImpl;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ProfileFollowedByPresenterImpl extends AbsProfileFollowersPresenterImpl {

    private static final String TAG = "profileFollowedByPresenterImpl";

    public ProfileFollowedByPresenterImpl(AlladorBus bus, ProfileProvider service) {
        super(bus, service);
    }


    @Override
    protected void loadMyData(int start, int pageSize, boolean clear, boolean spin) {
        PagingFilter paging = PagingFilter.builder().start(start).pageSize(pageSize).build();
        getProfileProvider().getProfileFollowedByMe(new GetProfilesFollowedByMeEvent(paging));
    }

    @Override
    protected void loadData(int start, int pageSize, boolean clear, boolean spin) {
        PagingFilter paging = PagingFilter.builder().start(start).pageSize(pageSize).build();
        getProfileProvider().getProfileFollowedById(view.getProfileId(), new GetProfilesFollowedByEvent(paging));
    }

    @Subscribe
    public void onEvent(GetProfilesFollowedByMeEvent event) {
        // Results of the id-less request are used only when the view shows the current user's own
        // list.
        if (view.isMe()) {
            handleResult(event);
        }
    }

    @Subscribe
    public void onEvent(GetProfilesFollowedByEvent event) {
        // isForProfile ties a result to the profile id it was requested for. That way, several
        // followed-by lists open at once each take only their own pages.
        if (!event.isForProfile(view.getProfileId())) {
            Log.d(TAG, "Avoid events from different fragments: " + view.getProfileId());
        } else {
            handleResult(event);
        }
    }

    /**
     * On SUCCESS, a clearing result shows the page as the whole list, and any other result is
     * appended through onLoadMoreResult. A FAILURE is shown only for a clearing load, so a failed
     * later page leaves the existing rows in place. Other states do nothing.
     */
    private void handleResult(AbsGetProfilesEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                if (event.isClear()) {
                    showData((List) event.getResult().getData());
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
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Deleted follow");
                // The fragment looks up this Profile by id and replaces its row. Failures in
                // either handler are only logged, so the button keeps its previous state.
                view.unfollowedProfile(event.getResult());
                break;

            case FAILURE:
                Log.w(TAG, "Failed to delete follow: " + event.getFailure().toString());
                break;
        }
    }

    @Subscribe
    public void onEvent(PostFollowProfileEvent event) {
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
