/*
 * Declares Retrofit calls for messages: fetching one by id or a filtered page, creating one,
 * updating one by id, and marking a thread as viewed.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.MessageDTO;
import com.allador.android.data.dto.MessageDTOList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessageService {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("message/{id}")
    Call<MessageDTO> getMessage(@Path("id") long id);

    /**
     * The map entries go out as query parameters ahead of start and pageSize. A map key named
     * start is sent in addition to the explicit one, not in its place, and a null key or value
     * makes Retrofit throw.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @GET("message")
    Call<MessageDTOList> getMessages(@QueryMap Map<String, String> options, @Query("start") int start, @Query("pageSize") int pageSize);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("message")
    Call<MessageDTO> postMessage(@Body MessageDTO dto);

    @Headers({
            "Content-Type: application/json"
    })
    @PUT("message/{id}")
    Call<MessageDTO> putMessage(@Path("id") long id, @Body MessageDTO dto);

    /**
     * threadId fills the path, so 12 gives message/12/viewThread, and no body is sent.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("message/{threadId}/viewThread")
    Call<Void> viewMessageThread(@Path("threadId") long threadId);

}
