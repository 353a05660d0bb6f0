/*
 * An album-screen activity built on BaseCameraActivity that implements AlbumView, so a presenter
 * can call init and displayAlbums on it; it holds fields for a grid adapter and an AlbumPresenter.
 */
package net.galveren.devcamera.library.gallery.mvp.album;

import java.util.ArrayList;

import net.galveren.devcamera.library.entities.AlbumEntry;
import net.galveren.devcamera.library.gallery.mvp.album.adapter.GridGalleryAdapter;
import net.galveren.devcamera.library.mvp.base.BaseCameraActivity;

public class AlbumActivity extends BaseCameraActivity implements AlbumView {
    private static final String TAG = "GalleryActivity";

    private GridGalleryAdapter adapter;
    private AlbumPresenter presenter;

    @Override
    public void init() {

    }

    @Override
    public void displayAlbums(ArrayList<AlbumEntry> albums) {

    }
}
