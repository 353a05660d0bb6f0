/*
 * Connects an ImageDelegate.ImageViewHolder to its row layout: bind looks up the required view
 * with id image, casts it and stores it in imageView, and unbind sets that field back to null.
 */
package net.galveren.devcamera.library.mvp.imageselect.adapter;

import android.view.View;
import android.widget.ImageView;

import butterfork.ButterFork;

import net.galveren.devcamera.library.R;

public class ImageDelegate$ImageViewHolder$$ViewBinder<T extends ImageDelegate.ImageViewHolder> implements ButterFork.ViewBinder<T> {
    @Override
    public void bind(ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field leaves the holder with no reference to the row's view once unbound.
        target.imageView = null;
    }
}
