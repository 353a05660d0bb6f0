/*
 * Declares one form-encoded POST that exchanges an OAuth authorization code, together with client
 * credentials, the redirect URI and the grant type, for an access token.
 */
package com.allador.android.data.api;

import com.allador.android.entities.InstagramAccessTokenReply;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InstagramService {

    /**
     * The leading slash makes the path resolve from the host root, dropping any path that the
     * Retrofit base URL carries.
     */
    @FormUrlEncoded
    @POST("/oauth/access_token")
    Call<InstagramAccessTokenReply> getAccessToken(@Field("client_id") String clientId,
                                                   @Field("client_secret") String clientSecret,
                                                   @Field("redirect_uri") String redirectUri,
                                                   @Field("grant_type") String grantType,
                                                   @Field("code") String code);

}
