/*
 * Butter Knife binder for the section header holder: bind finds the settings_section_text view,
 * fails if it is missing, and stores it in the holder's text field, and unbind clears that field.
 */
package com.allador.android.mvp.settings.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsSectionDelegate$SettingsSectionViewHolder$$ViewBinder<T extends SettingsSectionDelegate.SettingsSectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_section_text, "field 'text'");
    target.text = finder.castView(view, R.id.settings_section_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
