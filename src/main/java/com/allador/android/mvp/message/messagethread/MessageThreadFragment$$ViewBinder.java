/*
 * Binds the five view fields of a MessageThreadFragment to views found by resource id in a source,
 * and clears them again. bind finds each required view, casts it to the field's type and stores it
 * on the target. The sale view also gets a click listener that calls clickSale. unbind sets the
 * same five fields back to null.
 */
package com.allador.android.mvp.message.messagethread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;
import com.allador.android.ui.view.SaleView;
import com.allador.android.ui.view.WriteMessageView;

public class MessageThreadFragment$$ViewBinder<T extends MessageThreadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.empty_view, "field 'noContent'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The description names both the field and the click method, so the error for a missing sale
    // view mentions both.
    view = finder.findRequiredView(source, R.id.sale_view, "field 'saleView' and method 'clickSale'");
    target.saleView = finder.castView(view, R.id.sale_view, "field 'saleView'");
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // handled, so rapid taps call clickSale once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSale();
      }
    });
    view = finder.findRequiredView(source, R.id.write_message_view, "field 'writeMessageView'");
    target.writeMessageView = finder.castView(view, R.id.write_message_view, "field 'writeMessageView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noContent = null;
    target.progressBar = null;
    target.saleView = null;
    target.writeMessageView = null;
  }
}
