/*
 * Reads JPEG images from the MediaStore external images table, newest added first, and groups them
 * into albums. getAlbums walks one cursor and puts each image with a non-empty path into a
 * synthetic all-photos album with id 0. It also puts the image into a per-bucket album, tracked in
 * a map by bucket id. getAllImages returns the same images as one flat list. Each public query
 * closes its cursor in finally. On an exception it logs the error and returns what it has: a
 * partial album list, or null for the images.
 */
package net.galveren.devcamera.library.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.HashMap;

import net.galveren.devcamera.library.entities.AlbumEntry;
import net.galveren.devcamera.library.entities.ImageEntry;

public class LoadImagesUtil {

    /**
     * An absolute path prefix for camera images. The trailing slash stops sibling folders whose
     * names merely start with Camera from matching.
     */
    public static final String CAMERA_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";

    public static ArrayList<AlbumEntry> getAlbums(Context context) {

        ArrayList<AlbumEntry> albumsSorted = new ArrayList<>();

        HashMap<Integer, AlbumEntry> albums = new HashMap<>();
        // Passed as null so that findAlbumsInCursor creates the all-photos album on the first
        // usable image. Its return value is not kept here because the album is already in
        // albumsSorted.
        AlbumEntry allPhotosAlbum = null;
        Cursor imagesCursor = null;
        try {
            imagesCursor = queryImages(context);
            findAlbumsInCursor(imagesCursor, allPhotosAlbum, albumsSorted, albums, false);
        } catch (Exception e) {
            Log.e("getAlbums", e.getMessage());
        } finally {
            closeCursor(imagesCursor);
        }
        // Each album is sorted once with sortImagesByTimeDesc after all of its images have been
        // added.
        for (AlbumEntry album : albumsSorted) {
            album.sortImagesByTimeDesc();
        }
        return albumsSorted;
    }

    public static ArrayList<ImageEntry> getAllImages(Context context) {

        ArrayList<ImageEntry> images = null;

        Cursor imagesCursor = null;
        try {
            imagesCursor = queryImages(context);
            // images stays null if the query throws or the cursor is null.
            images = findImagesInCursor(imagesCursor);
        } catch (Exception e) {
            Log.e("getAlbums", e.getMessage());
        } finally {
            closeCursor(imagesCursor);
        }
        return images;
    }

    private static ArrayList<ImageEntry> findImagesInCursor(Cursor cursor) {
        // The album only collects and sorts the images. Only its imageList is returned, so its id
        // and name never leave this method.
        AlbumEntry albumEntry = new AlbumEntry(0, "All photos");
        if (cursor == null) {
            return null;
        }
        ImageEntry entry;

        while (cursor.moveToNext()) {

            entry = getImageFromCursor(cursor, false);

            // Rows without a file path are skipped, both here and in findAlbumsInCursor.
            if (entry.path == null || entry.path.length() == 0) {
                continue;
            }
            albumEntry.addPhoto(entry);

        }
        albumEntry.sortImagesByTimeDesc();
        return albumEntry.imageList;
    }
    private static void closeCursor(Cursor imagesCursor) {
        if (imagesCursor != null) {
            imagesCursor.close();
        }
    }

    private static Cursor queryImages(Context context) {

        // findAlbumsInCursor looks up the bucket columns by name, not by the positions noted in
        // these comments.
        String[] projectionPhotos = {
                MediaStore.Images.Media._ID, // 0
                MediaStore.Images.Media.BUCKET_ID, // 1
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, // 2
                MediaStore.Images.Media.DATA, // 3
                MediaStore.Images.Media.DATE_MODIFIED, // 4
                MediaStore.Images.Media.DATE_ADDED, // 5
                MediaStore.Images.Media.ORIENTATION, // 6
        };

        String selectionMimeType = MediaStore.Images.ImageColumns.MIME_TYPE + "=?";

        // Retrieve the mime type for jpeg
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
        String[] selectionArgsJpeg = new String[]{ mimeType };

        // Only rows whose MIME type equals the jpg type match, and date_added DESC returns the
        // most recently added first.
        return MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionPhotos, selectionMimeType, selectionArgsJpeg, "date_added DESC");

    }

    /**
     * Returns the first album with id 0, which is the synthetic all-photos album, or null if there
     * is none, for example when no image had a path.
     */
    public static AlbumEntry getAllPhotosAlbum(ArrayList<AlbumEntry> albums) {
        for (AlbumEntry albumEntry : albums) {
            if (albumEntry.id == 0) {
                return albumEntry;
            }
        }
        return null;
    }

    /**
     * The column indexes are read once, before the loop. isVideoCursor is copied onto every entry.
     */
    private static AlbumEntry findAlbumsInCursor(Cursor cursor, AlbumEntry allPhotosAlbum, ArrayList<AlbumEntry> albumsSorted, HashMap<Integer, AlbumEntry> albums, boolean isVideoCursor) {
        if (cursor == null) {
            return null;
        }
        ImageEntry entry;
        int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        final int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

        while (cursor.moveToNext()) {

            entry = getImageFromCursor(cursor, isVideoCursor);
            if (entry.path == null || entry.path.length() == 0) {
                continue;
            }
            // Created lazily on the first usable image, so a cursor with only path-less rows
            // yields no all-photos album.
            allPhotosAlbum = createAllPhotosAlbumIfDoesntExist(allPhotosAlbum, albumsSorted);
            allPhotosAlbum.addPhoto(entry);

            int bucketId = cursor.getInt(bucketIdColumn);

            String bucketName = cursor.getString(bucketNameColumn);

            // The bucket id is the grouping key. The name from the first row seen for a bucket
            // becomes that album's name.
            AlbumEntry albumEntry = albums.get(bucketId);

            if (albumEntry == null) {
                albumEntry = createNewAlbumAndAddItToArray(albums, bucketId, bucketName);
                // Only the bucket's first image decides the placement: under CAMERA_FOLDER goes to
                // the front, anything else to the end. For example, all-photos is inserted at 0 on
                // the first row, and a camera bucket found later is inserted at 0, which moves
                // all-photos to index 1.
                if (shouldCreateCameraAlbum(entry)) {
                    addCameraAlbumToArray(albumsSorted, albumEntry);
                } else {
                    albumsSorted.add(albumEntry);
                }
            }

            albumEntry.addPhoto(entry);
        }
        // Callers must use this returned reference, because reassigning the parameter does not
        // change the caller's variable.
        return allPhotosAlbum;
    }

    private static void addCameraAlbumToArray(ArrayList<AlbumEntry> albumsSorted, AlbumEntry albumEntry) {
        albumsSorted.add(0, albumEntry);
    }

    private static boolean shouldCreateCameraAlbum(ImageEntry entry) {
        return entry.path.startsWith(CAMERA_FOLDER);
    }

    @NonNull
    private static AlbumEntry createNewAlbumAndAddItToArray(HashMap<Integer, AlbumEntry> albums, int bucketId, String bucketName) {
        AlbumEntry albumEntry = new AlbumEntry(bucketId, bucketName);
        albums.put(bucketId, albumEntry);
        return albumEntry;
    }

    @NonNull
    private static ImageEntry getImageFromCursor(Cursor cursor, boolean isVideoCursor) {
        ImageEntry entry = ImageEntry.from(cursor);
        entry.isVideo = isVideoCursor;
        return entry;
    }

    @NonNull
    private static AlbumEntry createAllPhotosAlbumIfDoesntExist(AlbumEntry allPhotosAlbum, ArrayList<AlbumEntry> albumsSorted) {
        if (allPhotosAlbum == null) {
            // The name differs from the one findImagesInCursor uses, but getAllPhotosAlbum matches
            // on id 0 only.
            allPhotosAlbum = new AlbumEntry(0, "AllPhotos");
            addCameraAlbumToArray(albumsSorted, allPhotosAlbum);
        }
        return allPhotosAlbum;
    }
}
