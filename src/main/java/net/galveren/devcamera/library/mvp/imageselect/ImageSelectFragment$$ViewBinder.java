/*
 * Binds ImageSelectFragment's view fields to views in its layout. bind looks up each required id
 * through the Finder, casts it to the field's type and stores it on the target. It also wires the
 * crop_image button to proceedClicked. unbind clears the same five fields so the fragment keeps no
 * view references once its views are gone.
 */
package net.galveren.devcamera.library.mvp.imageselect;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.fenchtose.nocropper.CropperImageView;

import net.galveren.devcamera.library.R;

public class ImageSelectFragment$$ViewBinder<T extends ImageSelectFragment> implements ButterFork.ViewBinder<T> {
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup uses the quoted description in its error when the id is missing, so all
    // five ids must be present in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.crop_image, "field 'actionButton' and method 'proceedClicked'");
    target.actionButton = finder.castView(view, R.id.crop_image, "field 'actionButton'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts only one
    // crop-and-return in the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.proceedClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.imageView = null;
    target.actionButton = null;
  }
}
