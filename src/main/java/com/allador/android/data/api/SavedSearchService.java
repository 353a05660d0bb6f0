/*
 * Declares Retrofit calls for saved searches: reading, replacing, creating and deleting one by id,
 * listing a filtered page, and fetching suggestions. The get, put and post calls parse the reply
 * as a SavedSearchDTO.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.SavedSearchDTO;
import com.pelrevel.common.api.v2.SuggestedSearchDTO;
import com.allador.android.data.dto.SavedSearchDTOList;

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

public interface SavedSearchService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("savedSearch/{id}")
    Call<SavedSearchDTO> getSavedSearch(@Path("id") long id);


    /**
     * The id goes into the path, while the DTO is sent as the JSON body.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @PUT("savedSearch/{id}")
    Call<SavedSearchDTO> putSavedSearch(@Path("id") long id, @Body SavedSearchDTO dto);


    @Headers({
            "Content-Type: application/json"
    })
    @POST("savedSearch")
    Call<SavedSearchDTO> postSavedSearch(@Body SavedSearchDTO dto);


    /**
     * The reply type is Void, so any body in the delete reply is not parsed.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @DELETE("savedSearch/{id}")
    Call<Void> deleteSavedSearch(@Path("id") long id);

    @Headers({
            "Content-Type: application/json"
    })
    @GET("savedSearch")
    Call<SavedSearchDTOList> getSavedSearches(@QueryMap Map<String, String> params, @Query("start") int start, @Query("pageSize") int pageSize);

    /**
     * Only the params map is sent, with no start or pageSize. The path suggest/ ends in a slash,
     * unlike the savedSearch paths.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("suggest/")
    Call<SuggestedSearchDTO> getSuggestedSearch(@QueryMap Map<String, String> params);


}
