/*
 * Presenter contract for AlbumView that adds a single init entry point.
 */
package net.galveren.devcamera.library.gallery.mvp.album;

import com.allador.libs.easymvp.MvpPresenter;

public interface AlbumPresenter extends MvpPresenter<AlbumView> {
    void init();
}
