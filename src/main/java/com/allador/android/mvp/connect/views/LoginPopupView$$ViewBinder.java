/*
 * Wires a LoginPopupView to its inflated layout for ButterKnife. bind looks up each required view
 * by id under source and casts it into the matching package-private field. For the two login
 * buttons it also installs click listeners that call the target's loginFacebook and loginInstagram
 * methods. unbind clears the three fields but leaves the listeners on the views.
 */
package com.allador.android.mvp.connect.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class LoginPopupView$$ViewBinder<T extends com.allador.android.mvp.connect.views.LoginPopupView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.login_facebook, "field 'loginFacebook' and method 'loginFacebook'");
    target.loginFacebook = finder.castView(view, R.id.login_facebook, "field 'loginFacebook'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.login_instagram, "field 'login_instagram' and method 'loginInstagram'");
    target.login_instagram = finder.castView(view, R.id.login_instagram, "field 'login_instagram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginInstagram();
      }
    });
    // No listener for this view; the target only exposes it through getProfileChangeView.
    view = finder.findRequiredView(source, R.id.profile_change_view, "field 'profileChangeView'");
    target.profileChangeView = finder.castView(view, R.id.profile_change_view, "field 'profileChangeView'");
  }

  @Override
  public void unbind(T target) {
    // The click listeners still hold target after this, since only the fields are cleared.
    target.loginFacebook = null;
    target.login_instagram = null;
    target.profileChangeView = null;
  }
}
