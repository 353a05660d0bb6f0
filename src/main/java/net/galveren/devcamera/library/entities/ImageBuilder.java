package net.galveren.devcamera.library.entities;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An image on its way through the camera screens: a provider id, and the bitmap and/or the uri
 * it is loaded from.
 */
public class ImageBuilder {

    private long id;
    private Bitmap bitmap;
    private Uri uri;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Equal when id, bitmap (same instance) and uri all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageBuilder that = (ImageBuilder) o;
        return id == that.id
                && bitmap == that.bitmap
                && (uri == null ? that.uri == null : uri.equals(that.uri));
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (bitmap != null ? bitmap.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }
}
