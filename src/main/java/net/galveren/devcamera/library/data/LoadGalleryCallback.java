/*
 * Receives the image list from GalleryImageProvider, either from its cache or after a background
 * load.
 */
package net.galveren.devcamera.library.data;

import java.util.ArrayList;

import net.galveren.devcamera.library.entities.ImageEntry;

public interface LoadGalleryCallback {
    /** Images loaded */
    void onImagesLoaded(ArrayList<ImageEntry> images);
}
