package com.allador.android.mvp.feed.activities.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

/**
 * Sets the holder's text field to the header's section_date view and clears it on unbind;
 * findRequiredView fails if the layout has no view with that id.
 */
public class DateSectionDelegate$SimpleSectionViewHolder$$ViewBinder<T extends DateSectionDelegate.SimpleSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_date, "field 'text'");
    target.text = finder.castView(view, R.id.section_date, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
