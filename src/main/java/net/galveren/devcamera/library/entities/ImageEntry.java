package net.galveren.devcamera.library.entities;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One gallery image read from a MediaStore.Images row.
 */
public class ImageEntry {

    /** File path of the image (MediaStore DATA column); may be null or empty for some rows. */
    public String path;
    /** Seconds since the epoch at which the image was added (MediaStore DATE_ADDED column). */
    public long dateAdded;
    public boolean isVideo;

    /**
     * Reads the current row of a MediaStore.Images cursor. Columns are found by name; a column
     * missing from the projection leaves its field at the default.
     */
    public static ImageEntry from(Cursor cursor) {
        ImageEntry entry = new ImageEntry();
        int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (pathColumn != -1) {
            entry.path = cursor.getString(pathColumn);
        }
        int dateAddedColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
        if (dateAddedColumn != -1) {
            entry.dateAdded = cursor.getLong(dateAddedColumn);
        }
        return entry;
    }
}
