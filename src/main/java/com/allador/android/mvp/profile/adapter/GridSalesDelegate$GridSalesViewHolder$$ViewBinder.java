/*
 * Fills and clears the image field of a grid sale holder: bind finds the required view by
 * R.id.sales_image and casts it into imageView, and unbind sets it to null.
 */
package com.allador.android.mvp.profile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class GridSalesDelegate$GridSalesViewHolder$$ViewBinder<T extends GridSalesDelegate.GridSalesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sales_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.sales_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
