/*
 * Presenter for AlbumView that keeps the GalleryImageProvider given to its constructor and logs
 * attach and detach events. On init it logs whether a view is currently attached, then calls
 * loadImages.
 */
package net.galveren.devcamera.library.gallery.mvp.album;

import android.util.Log;

import com.allador.libs.easymvp.MvpPresenterImpl;

import net.galveren.devcamera.library.data.GalleryImageProvider;

public class AlbumPresenterImpl extends MvpPresenterImpl<AlbumView> implements AlbumPresenter {
    private static final String TAG = "GalleryPresenterImpl";
    private final GalleryImageProvider imageProvider;

    public AlbumPresenterImpl(GalleryImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    @Override
    public void onAttached(AlbumView view) {
        Log.d(TAG, "Attached");
    }

    @Override
    public void onDetached() {
        Log.d(TAG, "Detached");
    }

    @Override
    public void init() {
        Log.d(TAG, "IsAttached: "+isAttached());
        loadImages();
    }

    private void loadImages() {
    }
}
