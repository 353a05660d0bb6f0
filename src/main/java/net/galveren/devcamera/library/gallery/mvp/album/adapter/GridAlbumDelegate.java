/*
 * Declares a public class in the album adapter package with no members.
 */
package net.galveren.devcamera.library.gallery.mvp.album.adapter;

public class GridAlbumDelegate {
}
