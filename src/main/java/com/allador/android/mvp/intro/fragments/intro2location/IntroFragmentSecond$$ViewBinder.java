/*
 * Connects IntroFragmentSecond to its inflated layout: bind finds the location button and the
 * granted note by id, stores them in the fragment's fields and sends button clicks to
 * locationClicked, and unbind clears both fields. updateViews does nothing while either field is
 * null, so the views only change once bind has run.
 */
package com.allador.android.mvp.intro.fragments.intro2location;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class IntroFragmentSecond$$ViewBinder<T extends IntroFragmentSecond> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id makes binding fail; the text names the field
    // and method that needed the view.
    view = finder.findRequiredView(source, R.id.intro_2_location_button, "field 'locationButton' and method 'locationClicked'");
    target.locationButton = finder.castView(view, R.id.intro_2_location_button, "field 'locationButton'");
    // Clicks are debounced, so a quick double tap calls locationClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_2_location_granted, "field 'locationGranted'");
    target.locationGranted = finder.castView(view, R.id.intro_2_location_granted, "field 'locationGranted'");
  }

  @Override public void unbind(T target) {
    target.locationButton = null;
    target.locationGranted = null;
  }
}
