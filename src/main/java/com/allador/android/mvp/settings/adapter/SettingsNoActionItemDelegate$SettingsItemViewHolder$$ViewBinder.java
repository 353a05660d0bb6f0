/*
 * Butter Knife binder for SettingsNoActionItemDelegate's view holder: bind looks up the title,
 * icon and action-icon views by id, casts them into the holder's fields and fails if any is absent
 * from the layout, while unbind sets all three fields back to null.
 */
package com.allador.android.mvp.settings.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class SettingsNoActionItemDelegate$SettingsItemViewHolder$$ViewBinder<T extends SettingsNoActionItemDelegate.SettingsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_title, "field 'text'");
    target.text = finder.castView(view, R.id.settings_title, "field 'text'");
    view = finder.findRequiredView(source, R.id.settings_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.settings_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.settings_action_icon, "field 'actionIcon'");
    target.actionIcon = finder.castView(view, R.id.settings_action_icon, "field 'actionIcon'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.icon = null;
    target.actionIcon = null;
  }
}
