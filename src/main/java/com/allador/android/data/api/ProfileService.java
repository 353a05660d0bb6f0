/*
 * Declares Retrofit calls for profiles: reading one by id or the caller's own, updating it,
 * listing a filtered page, and following or unfollowing a profile by id.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.data.dto.ProfileDTOList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProfileService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("profile/{id}")
    Call<ProfileDTO> getProfileById(@Path("id") long id);

    /**
     * This uses the same "profile" path as getProfiles but sends no query parameters, and it
     * parses the reply as a single ProfileDTO instead of a list.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("profile")
    Call<ProfileDTO> getMyProfile();

    @Headers({
            "Content-Type: application/json"
    })
    @PUT("profile")
    Call<ProfileDTO> putProfile(@Body ProfileDTO dto);

    @Headers({
            "Content-Type: application/json"
    })
    @GET("profile")
    Call<ProfileDTOList> getProfiles(@QueryMap Map<String, String> options, @Query("start") int start, @Query("pageSize") int pageSize);

    /**
     * postFollow and deleteFollow share the path profile/{id}/follow and differ only in HTTP
     * method, POST against DELETE. Both parse the reply as a ProfileDTO.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("profile/{id}/follow")
    Call<ProfileDTO> postFollow(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @DELETE("profile/{id}/follow")
    Call<ProfileDTO> deleteFollow(@Path("id") long id);

}
