package net.galveren.devcamera.library.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, rotating, cropping and scaling of the pictures the camera and the gallery deliver.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Decodes JPEG bytes from the camera and turns the image clockwise by rotation degrees. Returns
     * null when the bytes cannot be decoded.
     */
    public static Bitmap rotatePicture(int rotation, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        return rotate(bitmap, rotation);
    }

    /**
     * Cuts the largest square out of the bitmap: centred horizontally and starting topOffset
     * pixels from the top, moved up as far as needed to fit. Example: 1536x2048 with offset 100
     * gives the square 0..1536 x 100..1636.
     */
    public static Bitmap cropPicture(Bitmap bitmap, int topOffset) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        int x = (width - side) / 2;
        int y = Math.max(0, Math.min(topOffset, height - side));
        return Bitmap.createBitmap(bitmap, x, y, side, side);
    }

    /**
     * Shrinks the bitmap, keeping its proportions, so that neither side exceeds maxImageSize.
     * A bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        if (ratio >= 1f) {
            return realImage;
        }
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Loads the image file at path through the content resolver, no larger than maxSize on either
     * side and turned upright as its EXIF orientation says. Returns null when the file cannot be
     * read or decoded.
     */
    public static Bitmap getBitmap(String path, ContentResolver contentResolver, int maxSize) {
        Uri uri = Uri.fromFile(new File(path));
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(contentResolver, uri, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }

            // Power-of-two subsampling while the result stays at least maxSize, then exact scaling.
            int largestSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            while (largestSide / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(contentResolver, uri, options);
            if (bitmap == null) {
                return null;
            }
            bitmap = scaleDown(bitmap, maxSize, true);
            return rotate(bitmap, getExifRotation(path));
        } catch (IOException e) {
            Log.w(TAG, "Could not load " + path + ": " + e.getMessage());
            return null;
        }
    }

    private static Bitmap decode(ContentResolver contentResolver, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = contentResolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Clockwise degrees from the file's EXIF orientation tag; 0 when there is none.
     */
    private static int getExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int rotation) {
        if (rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
