/*
 * Edit-screen presenter contract: init, plus one call per slider taking its integer progress.
 */
package net.galveren.devcamera.library.mvp.square.edit;

import com.allador.libs.easymvp.MvpPresenter;

public interface SquareEditPresenter extends MvpPresenter<SquareEditView> {
    void brightnessSeekbarChanged(int progress);

    void contrastSeekbarChanged(int progress);

    void init();
}
