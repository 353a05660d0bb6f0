/*
 * Connects MySaleDetailsFragment's view fields and click handlers to its inflated layout. bind
 * looks up each id in the source view, casts it to the field's type and stores it on the target,
 * then installs a listener on each clickable id that calls the matching fragment method. unbind
 * clears the stored fields again. bind must run after the layout exists and before the fragment
 * reads any of these fields.
 */
package com.allador.android.mvp.mysales.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;
import com.allador.android.mvp.mysales.details.stats.BoostView;
import com.allador.android.mvp.mysales.details.stats.StatsView;
import com.allador.android.mvp.mysales.details.view.ReactivateSaleView;
import com.allador.android.ui.view.SaleImageView;
import com.allador.android.ui.view.TagList;

/**
 * The type parameter lets one binder serve MySaleDetailsFragment and any subclass, since every
 * assignment goes through T.
 */
public class MySaleDetailsFragment$$ViewBinder<T extends MySaleDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is cast and given its listener before the
    // variable is reassigned.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in the error message. A failure stops binding midway, so fields assigned earlier
    // stay set and later ones stay null.
    view = finder.findRequiredView(source, R.id.sale_details_image_holder, "field 'saleImageView' and method 'imageClicked'");
    target.saleImageView = finder.castView(view, R.id.sale_details_image_holder, "field 'saleImageView'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a double tap calls imageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mysale_details_description, "field 'description'");
    target.description = finder.castView(view, R.id.mysale_details_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.mysale_details_price, "field 'price'");
    target.price = finder.castView(view, R.id.mysale_details_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.mysale_details_currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.mysale_details_currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.mysale_details_tagslist, "field 'tags'");
    target.tags = finder.castView(view, R.id.mysale_details_tagslist, "field 'tags'");
    view = finder.findRequiredView(source, R.id.mysale_details_button_boost, "field 'buttonBost'");
    target.buttonBost = finder.castView(view, R.id.mysale_details_button_boost, "field 'buttonBost'");
    // The sold and delete buttons are both stored and wired; the fragment hides them through these
    // fields once the sale is sold.
    view = finder.findRequiredView(source, R.id.mysale_details_button_sold, "field 'buttonMarkAsSold' and method 'soldClicked'");
    target.buttonMarkAsSold = finder.castView(view, R.id.mysale_details_button_sold, "field 'buttonMarkAsSold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soldClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mysale_details_button_delete, "field 'buttonDelete' and method 'deleteClicked'");
    target.buttonDelete = finder.castView(view, R.id.mysale_details_button_delete, "field 'buttonDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mysale_stats_view, "field 'statsView'");
    target.statsView = finder.castView(view, R.id.mysale_stats_view, "field 'statsView'");
    view = finder.findRequiredView(source, R.id.mysale_boost_view, "field 'boostView'");
    target.boostView = finder.castView(view, R.id.mysale_boost_view, "field 'boostView'");
    view = finder.findRequiredView(source, R.id.mysale_details_reactivate, "field 'reactivateSaleView'");
    target.reactivateSaleView = finder.castView(view, R.id.mysale_details_reactivate, "field 'reactivateSaleView'");
    // This id and the two edit ids below get only a click listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mysales_reactivate_button, "method 'onReactivateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReactivateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mysale_details_edit_description, "method 'editDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDescription();
      }
    });
    view = finder.findRequiredView(source, R.id.mysale_details_edit_price, "method 'editPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPrice();
      }
    });
  }

  /**
   * Each bound field is set to null so the fragment stops referring to the old view tree; the
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.saleImageView = null;
    target.description = null;
    target.price = null;
    target.currency = null;
    target.tags = null;
    target.buttonBost = null;
    target.buttonMarkAsSold = null;
    target.buttonDelete = null;
    target.statsView = null;
    target.boostView = null;
    target.reactivateSaleView = null;
  }
}
