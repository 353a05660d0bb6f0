/*
 * Binds the description fragment's three views by resource id and wires the proceed button's click
 * to onProceedClick; unbind sets the same three fields back to null.
 */
package com.allador.android.mvp.newsale.fragments.description;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class NewSaleDescFragment$$ViewBinder<T extends com.allador.android.mvp.newsale.fragments.description.NewSaleDescFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.newsale_desc_editdescription, "field 'editDescription'");
    target.editDescription = finder.castView(view, R.id.newsale_desc_editdescription, "field 'editDescription'");
    view = finder.findRequiredView(source, R.id.newsale_desc_proceed, "field 'proceed' and method 'onProceedClick'");
    target.proceed = finder.castView(view, R.id.newsale_desc_proceed, "field 'proceed'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap calls
    // onProceedClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onProceedClick();
        }
      });
    view = finder.findRequiredView(source, R.id.newsale_desc_textCounter, "field 'textCounter'");
    target.textCounter = finder.castView(view, R.id.newsale_desc_textCounter, "field 'textCounter'");
  }

  @Override public void unbind(T target) {
    target.editDescription = null;
    target.proceed = null;
    target.textCounter = null;
  }
}
