/*
 * Binds and unbinds the url TextView of EditProfileLogOutDelegate's holder for ButterKnife. bind
 * finds R.id.profile_url in the row, casts it and fails when it is absent, and unbind clears the
 * field.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditProfileLogOutDelegate$EditProfileUrlViewHolder$$ViewBinder<T extends EditProfileLogOutDelegate.EditProfileUrlViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_url, "field 'url'");
    target.url = (TextView) finder.castView(view, R.id.profile_url, "field 'url'");
  }

  @Override
  public void unbind(T target) {
    target.url = null;
  }
}
