/*
 * Wires a FilterBottomSheetFragment's layout when ButterKnife.bind runs: it stores the distance
 * view in its field and routes the reset and apply buttons to their click methods. unbind clears
 * the stored view, so the fragment holds no view after its layout is gone.
 */
package com.allador.android.ui.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class FilterBottomSheetFragment$$ViewBinder<T extends com.allador.android.ui.filter.FilterBottomSheetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_distance_view, "field 'distanceView'");
    // castView gives the found view the field's DistanceDialogView type and fails with the given
    // name if it is another class.
    target.distanceView = finder.castView(view, R.id.filter_distance_view, "field 'distanceView'");
    view = finder.findRequiredView(source, R.id.filter_reset, "method 'resetClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.resetClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_apply, "method 'applyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.applyClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.distanceView = null;
  }
}
