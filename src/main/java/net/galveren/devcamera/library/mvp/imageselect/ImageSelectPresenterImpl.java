/*
 * Drives the image-select screen. init starts an async gallery load whose callback passes a
 * non-empty list to the view, showing image 0 as cover only when the view has no earlier
 * selection. Grid taps are relayed back to showSelectedImage. proceedClicked takes the view's
 * cropped bitmap, wraps it in a new ImageBuilder, registers it with ImageBuilderProvider and hands
 * the returned id to setResult. onDetached cancels any load still held.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import android.graphics.Bitmap;
import android.util.Log;

import com.allador.libs.easymvp.MvpPresenterImpl;

import java.util.ArrayList;

import net.galveren.devcamera.library.data.GalleryImageProvider;
import net.galveren.devcamera.library.data.ImageBuilderProvider;
import net.galveren.devcamera.library.data.LoadGalleryCallback;
import net.galveren.devcamera.library.entities.ImageBuilder;
import net.galveren.devcamera.library.entities.ImageEntry;

public class ImageSelectPresenterImpl extends MvpPresenterImpl<ImageSelectView>
        implements ImageSelectPresenter {
    private static final String TAG = "ImageSelectPresenter";
    private final GalleryImageProvider imageProvider;
    private GalleryImageProvider.GetImagesAsyncTask imageTask;
    private final ImageBuilderProvider imageBuilderProvider;

    public ImageSelectPresenterImpl(GalleryImageProvider galleryImageProvider) {
        imageProvider = galleryImageProvider;
        imageBuilderProvider = ImageBuilderProvider.getInstance();
    }

    @Override
    public void onAttached(ImageSelectView view) {
    }

    @Override
    public void onDetached() {
        if (imageTask != null) {
            imageTask.cancel();
        }
    }

    @Override
    public void init() {
        loadImages();
    }

    private void loadImages() {
        // The task is kept so onDetached can cancel it. A second init replaces the reference, so
        // only the latest task is cancelled.
        imageTask = imageProvider.getImagesAsync(new LoadGalleryCallback() {
            @Override
            public void onImagesLoaded(ArrayList<ImageEntry> imageEntries) {
                displayImages(imageEntries);
            }
        });
    }

    private void displayImages(ArrayList<ImageEntry> images) {
        // The callback can arrive after detach, so it checks isAttached first. A null or empty
        // list is ignored and leaves the grid unchanged.
        if (isAttached() && images != null && images.size() > 0) {
            // If a selection exists, for example after the view was recreated, its preview is kept
            // rather than reset to image 0.
            if (getView().getPrevImage() == null) {
                getView().displayCoverImage(images.get(0));
            }
            getView().displayImages(images);
        }
    }

    @Override
    public void imageClicked(ImageEntry entry) {
        getView().showSelectedImage(entry);
    }

    @Override
    public void proceedClicked() {
        Bitmap bitmap = getView().getCroppedBitmap();
        Log.d(TAG, "Bitmap: "+bitmap.getWidth()+", "+bitmap.getHeight());
        ImageBuilder builder = new ImageBuilder();
        builder.setBitmap(bitmap);
        // The id returned by add is the only handle passed back through the view to the calling
        // activity.
        long id = imageBuilderProvider.add(builder);
        getView().setResult(id);
    }
}
