/*
 * Fills StatsView's two StatsItemView children, the views row and the saves row, by id and clears
 * them in unbind. StatsView.init calls this after inflating view_mysale_stats, and updateStats
 * needs both fields set.
 */
package com.allador.android.mvp.mysales.details.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

public class StatsView$$ViewBinder<T extends StatsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stats_view_views, "field 'views'");
    target.views = finder.castView(view, R.id.stats_view_views, "field 'views'");
    view = finder.findRequiredView(source, R.id.stats_view_saves, "field 'saves'");
    target.saves = finder.castView(view, R.id.stats_view_saves, "field 'saves'");
  }

  @Override public void unbind(T target) {
    target.views = null;
    target.saves = null;
  }
}
