/*
 * Looks up the required sale-tags view in the source and stores it in the target fragment's
 * saleTags field, and unbind clears that field so the fragment keeps no view after unbinding.
 */
package com.allador.android.mvp.intro.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.ui.view.TagList;

public class IntroFragmentFirst$$ViewBinder<T extends IntroFragmentFirst> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intro_screen_1_sale_tags, "field 'saleTags'");
    target.saleTags = finder.castView(view, R.id.intro_screen_1_sale_tags, "field 'saleTags'");
  }

  @Override public void unbind(T target) {
    target.saleTags = null;
  }
}
