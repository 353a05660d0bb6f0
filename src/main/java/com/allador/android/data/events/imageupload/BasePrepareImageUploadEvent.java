/*
 * Shared base for image upload preparation events. A successful ImageUploadDTO body is wrapped in
 * an ImageUpload entity.
 */
package com.allador.android.data.events.imageupload;

import com.pelrevel.common.api.v2.ImageUploadDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.ImageUpload;

public class BasePrepareImageUploadEvent extends NetworkEvent<ImageUpload, ImageUploadDTO> {
    @Override
    protected ImageUpload handleResult(ImageUploadDTO result) {
        return new ImageUpload(result);
    }
}
