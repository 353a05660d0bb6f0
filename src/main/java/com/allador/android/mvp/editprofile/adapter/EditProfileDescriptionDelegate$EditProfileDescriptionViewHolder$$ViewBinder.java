/*
 * Binds and unbinds the description TextView of EditProfileDescriptionViewHolder for ButterKnife.
 * bind finds R.id.profile_description in the row, casts it and fails when it is absent, and unbind
 * clears the field.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditProfileDescriptionDelegate$EditProfileDescriptionViewHolder$$ViewBinder<T extends EditProfileDescriptionDelegate.EditProfileDescriptionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.profile_description, "field 'description'");
  }

  @Override
  public void unbind(T target) {
    target.description = null;
  }
}
