/*
 * Issues profile requests against ProfileService and starts each call with Retrofit's enqueue: the
 * user's own profile, a profile by id, follower and following lists, profile updates and follow
 * changes. The four follower/following queries differ only in the ApiFilter they build, and they
 * share the private getProfiles helper, which takes start and page size from the event's
 * PagingFilter. Every method except getProfileAsync passes a NetworkEventCallback built from the
 * shared bus and the caller's event; getProfileAsync takes a plain Retrofit Callback instead.
 */
package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.api.ProfileService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.ProfileDTOList;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.events.profile.GetProfileEvent;
import com.allador.android.data.events.profile.PutProfileEvent;
import com.allador.android.data.events.profiles.AbsGetProfilesEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowedByEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowedByMeEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowingIdEvent;
import com.allador.android.data.events.profiles.GetProfilesFollowingMeEvent;
import com.allador.android.data.events.profiles.MyProfileEvent;
import com.allador.android.data.events.profiles.MyUserProfileEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.network.NetworkEventCallback;
import com.allador.android.entities.ApiFilter;
import com.allador.android.entities.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Wraps the Retrofit-based ProfileService; results are delivered to the bus through the given events.
 */
public class ProfileProvider {

    /**
     * Both fields are package-private and not final, so other classes in this package can reassign
     * them after construction.
     */
    ProfileService service;
    AlladorBus bus;

    public ProfileProvider(ProfileService service, AlladorBus bus) {
        this.service = service;
        this.bus = bus;
    }

    public void getMyProfile(MyProfileEvent event) {
        Call<ProfileDTO> call = service.getMyProfile();
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void getProfile(long profileId, GetProfileEvent event) {
        Call<ProfileDTO> call = service.getProfileById(profileId);
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void getProfileFollowingId(long followingId, GetProfilesFollowingIdEvent event) {
        ApiFilter filter = ApiFilter.builder().isFollowingId(followingId).build();
        // The id is stored on the event as well as in the filter, because the callback is built
        // from only the bus and the event and so never sees the filter.
        event.setFollowingId(followingId);
        getProfiles(filter, event);

    }

    public void getProfileFollowingMe(GetProfilesFollowingMeEvent event) {
        ApiFilter filter = ApiFilter.builder().isFollowingMe().build();
        getProfiles(filter, event);
    }

    public void getProfileFollowedById(long followedById, GetProfilesFollowedByEvent event) {
        ApiFilter filter = ApiFilter.builder().isFollowedByid(followedById).build();
        // As above, the id travels on the event because the callback sees only the bus and the
        // event.
        event.setFollowedById(followedById);
        getProfiles(filter, event);
    }

    public void getProfileFollowedByMe(GetProfilesFollowedByMeEvent getProfilesFollowedByEvent) {
        ApiFilter filter = ApiFilter.builder().isFollowedByMe().build();
        getProfiles(filter, getProfilesFollowedByEvent);
    }

    /**
     * Expects the event to carry a non-null PagingFilter, whose start and page size go straight
     * into the query alongside the filter map.
     */
    private void getProfiles(ApiFilter filter, AbsGetProfilesEvent event) {
        PagingFilter paging = event.getPagingFilter();
        Call<ProfileDTOList> call = service.getProfiles(filter.getFilterMap(), paging.getStart(), paging.getPageSize());
        call.enqueue(new NetworkEventCallback<ProfileDTOList>(bus, event));
    }

    public void putProfile(UserProfile profile, PutProfileEvent event) {
        SharedPreferencesHandler.getDeviceId(AlladorApplication.getContext());
        Call<ProfileDTO> call = service.putProfile(profile.toProfileDTO());
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void postFollow(long profileId, PostFollowProfileEvent event) {
        // postFollow and deleteFollow both expect a ProfileDTO back, and each uses its own event
        // type so follow and unfollow results stay separate.
        Call<ProfileDTO> call = service.postFollow(profileId);
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    public void deleteFollow(long profileId, DeleteFollowProfileEvent event) {
        Call<ProfileDTO> call = service.deleteFollow(profileId);
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }

    /**
     * Bypasses the bus, so the caller's Retrofit Callback receives the response or failure
     * directly.
     */
    public void getProfileAsync(long profileId, Callback<ProfileDTO> asyncRetroCallback) {
        Call<ProfileDTO> call = service.getProfileById(profileId);
        call.enqueue(asyncRetroCallback);
    }


    /**
     * Requests the same getMyProfile endpoint as getMyProfile and differs only in handing a
     * MyUserProfileEvent to the callback.
     */
    public void getMyUserProfile(MyUserProfileEvent event)
    {
        SharedPreferencesHandler.getDeviceId(AlladorApplication.getContext());
        Call<ProfileDTO> call = service.getMyProfile();
        call.enqueue(new NetworkEventCallback<ProfileDTO>(bus, event));
    }
}
