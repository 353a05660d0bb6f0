/*
 * Wires a string view holder's text field. bind finds the required view by its id in the source
 * and casts it into the holder's field. unbind sets that field back to null, so the holder stops
 * referencing the view.
 */
package com.allador.android.delegatesadapter.sample;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class StringDelegate$StringViewHolder$$ViewBinder<T extends StringDelegate.StringViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
