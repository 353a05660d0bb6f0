package com.allador.android.squarecam;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.allador.android.util.ImageUtil;
import com.allador.android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores pictures taken with the square camera.
 */
public class ImageUtility {

    private static final String TAG = "ImageUtility";
    private static final int JPEG_QUALITY = 90;

    /**
     * Writes the bitmap as a JPEG file into the app's external pictures directory, or its cache
     * directory when external storage is not available, and returns the file's Uri
     * (Uri.getPath() is the file path). Returns null when the file cannot be written.
     */
    public static Uri savePicture(Context context, Bitmap bitmap) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null || (!directory.exists() && !directory.mkdirs())) {
            directory = context.getCacheDir();
        }
        File file = new File(directory, ImageUtil.getUniqueFileName(false));

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "Could not save picture: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.w(TAG, "Could not close picture file: " + e.getMessage());
                }
            }
        }
        return Uri.fromFile(file);
    }
}
