package net.galveren.devcamera.library.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A gallery album (a MediaStore bucket, or id 0 for all photos) and its images.
 */
public class AlbumEntry {

    public final int id;
    public final String name;
    public final ArrayList<ImageEntry> imageList = new ArrayList<>();

    public AlbumEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void addPhoto(ImageEntry imageEntry) {
        imageList.add(imageEntry);
    }

    /**
     * Newest first, by the time each image was added.
     */
    public void sortImagesByTimeDesc() {
        Collections.sort(imageList, new Comparator<ImageEntry>() {
            @Override
            public int compare(ImageEntry first, ImageEntry second) {
                return second.dateAdded < first.dateAdded ? -1 : (second.dateAdded == first.dateAdded ? 0 : 1);
            }
        });
    }
}
