package com.allador.android.data.providers;

import com.pelrevel.common.api.v2.DescriptionDTO;
import com.pelrevel.common.api.v2.ImageTagsDTO;
import com.pelrevel.common.api.v2.ImageUploadDTO;
import com.pelrevel.common.api.v2.TextAnalysisTagsDTO;
import com.allador.android.data.api.ImageUploadService;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.imageupload.BasePrepareImageUploadEvent;
import com.allador.android.data.events.imageupload.GetImageTagsEvent;
import com.allador.android.data.events.imageupload.TextAnalysisEvent;
import com.allador.android.data.events.imageupload.UploadImageEvent;
import com.allador.android.data.network.NetworkEventCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Image upload in two steps: prepareImageUpload reserves an image id and an upload url, then
 * uploadImage sends the JPEG file there. Also the tags the server finds in an image or a text.
 */
public class ImageUploadProvider {

    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    private final AlladorBus bus;
    private final ImageUploadService service;

    public ImageUploadProvider(AlladorBus bus, ImageUploadService service) {
        this.bus = bus;
        this.service = service;
    }

    /**
     * Takes a PrepareImageUploadEvent (new sale) or a PrepareImageMessageUploadEvent (photo in a
     * message); the subclass decides who picks up the reply.
     */
    public void prepareImageUpload(BasePrepareImageUploadEvent event) {
        Call<ImageUploadDTO> call = service.postUpload();
        call.enqueue(new NetworkEventCallback<ImageUploadDTO>(bus, event));
    }

    /**
     * Sends the file at filePath as the multipart part "upload" (file name pp.jpg, image/jpeg) to
     * the upload url given by prepareImageUpload.
     */
    public void uploadImage(String filePath, String uploadUrl, UploadImageEvent event) {
        RequestBody image = RequestBody.create(MEDIA_TYPE_JPEG, new File(filePath));
        Call<Void> call = service.postUploadUrl(uploadUrl, image);
        call.enqueue(new NetworkEventCallback<Void>(bus, event));
    }

    public void getImageTags(long imageId, GetImageTagsEvent event) {
        Call<ImageTagsDTO> call = service.getImageTags(imageId);
        call.enqueue(new NetworkEventCallback<ImageTagsDTO>(bus, event));
    }

    public void getTextAnalysis(String description, TextAnalysisEvent event) {
        Call<TextAnalysisTagsDTO> call = service.getTextAnalysis(new DescriptionDTO(description));
        call.enqueue(new NetworkEventCallback<TextAnalysisTagsDTO>(bus, event));
    }
}
