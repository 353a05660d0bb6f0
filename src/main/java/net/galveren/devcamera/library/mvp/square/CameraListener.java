/*
 * Callbacks that the camera host offers its fragments: capture and edit results, back and gallery
 * requests, camera errors, and access to the current ImageBuilder.
 */
package net.galveren.devcamera.library.mvp.square;

import android.graphics.Bitmap;

import net.galveren.devcamera.library.entities.ImageBuilder;

public interface CameraListener {
    void onImageTaken(Bitmap bitmap);
    void onEditImageFinished(Bitmap resultBitmap);
    void onBackClicked();

    void onRequestImageFromGallery();

    ImageBuilder getImageBuilder();

    void onCameraError(Exception e);
}
