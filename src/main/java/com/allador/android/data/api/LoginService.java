/*
 * Declares Retrofit calls for sessions: connecting, disconnecting, logging in with credentials,
 * and logging out. The connect, login and logout replies are parsed as a ProfileDTO.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.DisconnectDTO;
import com.pelrevel.common.api.v2.LoginDTO;
import com.pelrevel.common.api.v2.ProfileDTO;
import com.allador.android.entities.ConnectEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {

    @Headers({
        "Content-Type: application/json"
    })
    @POST("connect")
    Call<ProfileDTO> postConnect(@Body ConnectEntity entity);


    @Headers({
            "Content-Type: application/json"
    })
    @POST("disconnect")
    Call<Void> postDisconnect(@Body DisconnectDTO dto);


    @Headers({
            "Content-Type: application/json"
    })
    @POST("login")
    Call<ProfileDTO> postLogin(@Body LoginDTO dto);


    @Headers({
            "Content-Type: application/json"
    })
    @POST("logout")
    Call<ProfileDTO> postLogout();
}
