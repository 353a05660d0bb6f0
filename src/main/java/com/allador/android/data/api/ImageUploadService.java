/*
 * Declares Retrofit calls for image work: asking for upload details, sending an image to a given
 * URL, and fetching text-analysis tags for a description or the tags of an image by id.
 */
package com.allador.android.data.api;

import com.pelrevel.common.api.v2.DescriptionDTO;
import com.pelrevel.common.api.v2.ImageTagsDTO;
import com.pelrevel.common.api.v2.ImageUploadDTO;
import com.pelrevel.common.api.v2.TextAnalysisTagsDTO;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ImageUploadService {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("upload")
    Call<ImageUploadDTO> postUpload();

    @Headers({
            "Content-Type: application/json"
    })
    @POST("textanalysis")
    Call<TextAnalysisTagsDTO> getTextAnalysis(@Body DescriptionDTO dto);

    @Multipart
    @POST
    Call<Void> postUploadUrl(@Url String url, @Part("upload\"; filename=\"pp.jpg\" ") RequestBody image);

    @Headers({
            "Content-Type: application/json"
    })
    @GET("image/{id}/tags")
    Call<ImageTagsDTO> getImageTags(@Path("id") long id);
}
