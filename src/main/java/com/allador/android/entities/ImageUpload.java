/*
 * Holds the image id and upload URL copied from an ImageUploadDTO at construction; with no
 * setters, both are fixed afterwards.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ImageUploadDTO;

public class ImageUpload {
    private long imageId;
    private String imageUploadUrl;

    public ImageUpload(ImageUploadDTO imageUploadDTO) {
        imageId = imageUploadDTO.getImageId();
        imageUploadUrl = imageUploadDTO.getUploadUrl();
    }

    public String getImageUploadUrl() {
        return imageUploadUrl;
    }

    public long getImageId() {
        return imageId;
    }

}
