/*
 * Presenter contract for ImageSelectView: init starts loading, and the other two methods handle
 * grid taps and the crop button.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import com.allador.libs.easymvp.MvpPresenter;

import net.galveren.devcamera.library.entities.ImageEntry;

public interface ImageSelectPresenter extends MvpPresenter<ImageSelectView> {
    void init();

    void imageClicked(ImageEntry entry);

    void proceedClicked();
}
