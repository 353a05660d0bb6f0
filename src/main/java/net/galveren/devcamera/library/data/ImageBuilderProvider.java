/*
 * Keeps ImageBuilder objects in a map keyed by ids from a static counter, so an id can be passed
 * around and the builder fetched later through get.
 */
package net.galveren.devcamera.library.data;

import java.util.HashMap;

import net.galveren.devcamera.library.entities.ImageBuilder;

/**
 * Temporarily holds {@link ImageBuilder} instances by id.
 */
public class ImageBuilderProvider {
    private static ImageBuilderProvider instance;

    /**
     * Static, so ids keep rising across all instances: the first id is 1000, the next 1001.
     */
    private static long counter = 1000;

    HashMap<Long, ImageBuilder> storage = new HashMap<>();

    /**
     * The new builder gets an id but is not stored, so contains returns false for it.
     */
    public ImageBuilder createNew() {
        ImageBuilder builder = new ImageBuilder();
        builder.setId(createUniqueId());
        return builder;
    }

    /** Adds and returns a unique id */
    public long add(ImageBuilder imageBuilder) {
        // Replaces any existing id; a builder from createNew with id 1000 is stored under 1001.
        imageBuilder.setId(createUniqueId());
        storage.put(imageBuilder.getId(), imageBuilder);
        return imageBuilder.getId();
    }

    public boolean contains(long id) {
        return storage.containsKey(id);
    }

    public ImageBuilder get(long id) {
        // Returns null for ids never added.
        return storage.get(id);
    }

    private long createUniqueId() {
        return counter++;
    }

    public static ImageBuilderProvider getInstance() {
        if (instance == null) {
            instance = new ImageBuilderProvider();
        }
        return instance;
    }
}
