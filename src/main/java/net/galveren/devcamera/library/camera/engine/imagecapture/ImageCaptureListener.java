/*
 * Callback that receives a captured image either as a Bitmap or as a File.
 */
package net.galveren.devcamera.library.camera.engine.imagecapture;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageCaptureListener {
    void onBitmapReady(Bitmap bitmap);
    void onFileReady(File file);
}
