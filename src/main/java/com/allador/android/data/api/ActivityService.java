/*
 * Declares Retrofit calls for the activity feed: a paged list, a list grouped by a group code and
 * timezone, and a POST that marks the feed as viewed.
 */
package com.allador.android.data.api;

import com.allador.android.data.dto.ActivityDTOList;
import com.allador.android.data.dto.ActivityGroupDTOList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivityService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("activity/")
    Call<ActivityDTOList> getActivities(@Query("start") int start, @Query("pageSize") int pageSize);

    /**
     * The path "activity" has no trailing slash, unlike getActivities, so it resolves to a
     * different relative URL. The timezone double is sent as its text form, so 5.5 becomes
     * timezone=5.5.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("activity")
    Call<ActivityGroupDTOList> getActivitesGrouped(@Query("group") int group, @Query("timezone") double timezone, @Query("start") int start, @Query("pageSize") int pageSize);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("activity/view")
    Call<Void> postActivityView();

}
