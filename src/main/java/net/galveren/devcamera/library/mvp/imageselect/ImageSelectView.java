/*
 * Operations the presenter calls on the image-select screen: filling the grid and preview, reading
 * the earlier selection and the cropped bitmap, and returning the chosen builder id.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import android.graphics.Bitmap;

import com.allador.libs.easymvp.view.MvpView;

import java.util.ArrayList;

import net.galveren.devcamera.library.entities.ImageEntry;

public interface ImageSelectView extends MvpView {
    void displayImages(ArrayList<ImageEntry> imageEntries);

    void displayCoverImage(ImageEntry firstImage);

    void showSelectedImage(ImageEntry entry);

    Bitmap getCroppedBitmap();

    void setResult(long imageBuilderId);

    ImageEntry getPrevImage();
}
