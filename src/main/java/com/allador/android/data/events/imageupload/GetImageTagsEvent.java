/*
 * Carries the image tags returned by the server, turning the ImageTagsDTO body into an ImageTags
 * entity on success.
 */
package com.allador.android.data.events.imageupload;

import com.pelrevel.common.api.v2.ImageTagsDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.ImageTags;

public class GetImageTagsEvent extends NetworkEvent<ImageTags, ImageTagsDTO> {
    @Override
    protected ImageTags handleResult(ImageTagsDTO result) {
        return new ImageTags(result);
    }
}
