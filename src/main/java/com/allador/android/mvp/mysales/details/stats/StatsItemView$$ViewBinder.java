/*
 * Fills StatsItemView's icon, label and value fields by id and clears them in unbind.
 * StatsItemView.init calls this right after inflating view_stats_item into itself, so the ids are
 * found in that layout and all three fields are set before setItemDetails can run.
 */
package com.allador.android.mvp.mysales.details.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class StatsItemView$$ViewBinder<T extends StatsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stats_item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.stats_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.stats_item_label, "field 'label'");
    target.label = finder.castView(view, R.id.stats_item_label, "field 'label'");
    view = finder.findRequiredView(source, R.id.stats_item_value, "field 'value'");
    target.value = finder.castView(view, R.id.stats_item_value, "field 'value'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.label = null;
    target.value = null;
  }
}
