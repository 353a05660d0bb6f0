/*
 * View contract for the album screen: an init call, and displayAlbums, which receives a list of
 * AlbumEntry objects.
 */
package net.galveren.devcamera.library.gallery.mvp.album;

import com.allador.libs.easymvp.view.MvpView;

import java.util.ArrayList;

import net.galveren.devcamera.library.entities.AlbumEntry;

public interface AlbumView extends MvpView {
    void init();

    void displayAlbums(ArrayList<AlbumEntry> albums);
}
