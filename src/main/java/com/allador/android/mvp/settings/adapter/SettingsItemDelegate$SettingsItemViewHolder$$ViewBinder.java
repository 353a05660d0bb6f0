/*
 * Butter Knife binder for SettingsItemDelegate's view holder: bind finds the title and icon views
 * by id and stores them in the holder's fields, failing if either is missing from the layout, and
 * unbind sets both fields back to null.
 */
package com.allador.android.mvp.settings.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsItemDelegate$SettingsItemViewHolder$$ViewBinder<T extends SettingsItemDelegate.SettingsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_title, "field 'text'");
    target.text = finder.castView(view, R.id.settings_title, "field 'text'");
    view = finder.findRequiredView(source, R.id.settings_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.settings_icon, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.icon = null;
  }
}
