/*
 * Finds the views with ids social_icon and social_name in the source. It casts the first into the
 * holder's description TextView and the second into its switchCompat SwitchCompat. unbind nulls
 * both fields so the holder stops referencing the views.
 */
package com.allador.android.mvp.editprofile.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class EditSocialAccountDelegate$EditSocialAccountViewHolder$$ViewBinder<T extends EditSocialAccountDelegate.EditSocialAccountViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.social_icon, "field 'description'");
    target.description = finder.castView(view, R.id.social_icon, "field 'description'");
    view = finder.findRequiredView(source, R.id.social_name, "field 'switchCompat'");
    target.switchCompat = finder.castView(view, R.id.social_name, "field 'switchCompat'");
  }

  @Override public void unbind(T target) {
    target.description = null;
    target.switchCompat = null;
  }
}
