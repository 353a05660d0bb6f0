/*
 * Declares two POSTs that only carry a body, one for a block and one for a flag. Each DTO is sent
 * as JSON, and neither call parses a reply body.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.BlockDTO;
import com.pelrevel.common.api.v2.FlagDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ReportService {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("block")
    Call<Void> postBlock(@Body BlockDTO dto);


    @Headers({
            "Content-Type: application/json"
    })
    @POST("flag")
    Call<Void> postFlag(@Body FlagDTO dto);

}
