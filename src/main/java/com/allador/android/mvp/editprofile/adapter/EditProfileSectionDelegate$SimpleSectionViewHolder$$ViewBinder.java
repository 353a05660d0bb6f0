/*
 * Binds and unbinds the title TextView of EditProfileSectionDelegate's header holder for
 * ButterKnife. bind finds R.id.edit_search_section_title in the row, casts it and fails when it is
 * absent, and unbind clears the field.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditProfileSectionDelegate$SimpleSectionViewHolder$$ViewBinder<T extends EditProfileSectionDelegate.SimpleSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_search_section_title, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.edit_search_section_title, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
