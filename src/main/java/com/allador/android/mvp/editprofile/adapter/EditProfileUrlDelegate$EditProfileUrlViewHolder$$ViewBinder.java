/*
 * Looks up the view with id profile_url in the given source, casts it and stores it in the
 * holder's url field; unbind clears that field so the holder stops referencing the view.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditProfileUrlDelegate$EditProfileUrlViewHolder$$ViewBinder<T extends EditProfileUrlDelegate.EditProfileUrlViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_url, "field 'url'");
    target.url = finder.castView(view, R.id.profile_url, "field 'url'");
  }

  @Override public void unbind(T target) {
    target.url = null;
  }
}
