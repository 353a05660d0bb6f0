/*
 * Binds EasyLceView's three child views by resource id into its fields, and clears those fields
 * again on unbind.
 */
package com.allador.libs.easymvp.lce;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterfork.ButterFork;

import com.allador.libs.easymvp.R;

public class EasyLceView$$ViewBinder<T extends EasyLceView> implements ButterFork.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field's type. The quoted field name is the
   * description handed to the finder.
   */
  @Override public void bind(ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.information_view, "field 'informationView'");
    target.informationView = finder.castView(view, R.id.information_view, "field 'informationView'");
  }

  /**
   * Nulls the same three fields that bind sets, dropping the view references.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.informationView = null;
  }
}
