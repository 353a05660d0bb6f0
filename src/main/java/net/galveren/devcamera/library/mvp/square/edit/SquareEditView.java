/*
 * Calls the edit presenter makes on its view: supply the image, reset the sliders, show an image,
 * set brightness and contrast, and redraw.
 */
package net.galveren.devcamera.library.mvp.square.edit;

import com.allador.libs.easymvp.view.MvpView;

import net.galveren.devcamera.library.entities.ImageBuilder;

public interface SquareEditView extends MvpView {
    ImageBuilder getImageBuilder();

    void resetFilters();

    void displayImage(ImageBuilder image);

    void updateBrightness(float brightnessFilterParameter);

    void updateContrast(float contrastFilterParameter);

    void refreshImage();
}
