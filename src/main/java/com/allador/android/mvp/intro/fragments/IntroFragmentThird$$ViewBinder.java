/*
 * Binds the third intro screen. For each of three required buttons (Facebook, Instagram,
 * continue), it looks the view up in the source, stores it in the matching target field and
 * attaches a click listener that calls the fragment's handler. unbind nulls the three fields, and
 * the fragment's null checks then skip any visibility change.
 */
package com.allador.android.mvp.intro.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class IntroFragmentThird$$ViewBinder<T extends IntroFragmentThird> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intro_3_facebook_login, "field 'facebookButton' and method 'facebookConnectClicked'");
    target.facebookButton = finder.castView(view, R.id.intro_3_facebook_login, "field 'facebookButton'");
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.facebookConnectClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_3_instragram_login, "field 'instagramButton' and method 'instagramConnectClicked'");
    target.instagramButton = finder.castView(view, R.id.intro_3_instragram_login, "field 'instagramButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.instagramConnectClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_3_continue_button, "field 'continueButton' and method 'continueClicked'");
    target.continueButton = finder.castView(view, R.id.intro_3_continue_button, "field 'continueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.facebookButton = null;
    target.instagramButton = null;
    target.continueButton = null;
  }
}
