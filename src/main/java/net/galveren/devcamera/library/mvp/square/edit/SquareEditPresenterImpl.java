/*
 * Turns edit slider positions into GPU filter parameters and pushes them to the attached
 * SquareEditView, asking for a redraw after each change. init resets the sliders and shows an
 * image only if the view supplies one.
 */
package net.galveren.devcamera.library.mvp.square.edit;

import com.allador.libs.easymvp.MvpPresenterImpl;

import net.galveren.devcamera.library.entities.ImageBuilder;

public class SquareEditPresenterImpl extends MvpPresenterImpl<SquareEditView> implements SquareEditPresenter {

    @Override
    public void onAttached(SquareEditView view) {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void init() {
        ImageBuilder image = getView().getImageBuilder();
        getView().resetFilters();
        if (image != null) {
            getView().displayImage(image);
        }
    }

    @Override
    public void brightnessSeekbarChanged(int progress) {
        getView().updateBrightness(getBrightnessFilterParameter(progress));
        getView().refreshImage();
    }

    @Override
    public void contrastSeekbarChanged(int progress) {
        getView().updateContrast(getContrastFilterParameter(progress));
        getView().refreshImage();
    }

    private float getContrastFilterParameter(int progress) {
        // The upper half maps linearly to 1..2 and the lower half to 0.5..1; for example, 75 gives
        // 1 + 25/50 = 1.5, and 25 gives 0.5 + 0.5 * 0.5 = 0.75.
        if (progress >= 50) {
            float multiplier = (progress - 50) / 50.0f;
            return 1.0f + (1.0f * multiplier); // ==  1..2
        } else {
            float multiplier = progress / 50.0f;
            return 0.5f + (0.5f * multiplier); // == 0.5..1
        }
    }

    private float getBrightnessFilterParameter(int progress) {
        // Maps 0..100 linearly to -0.5..0.5; 50 gives 0.0 and 75 gives 0.25.
        return  (float) (-0.5 + 1 * (progress/100.0));
    }
}
