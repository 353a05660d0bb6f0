/*
 * Connects ProfileActivity's view fields to the views in its layout, and routes clicks on the
 * follow button to the activity's onClick. bind looks up each id through the finder and casts the
 * view to the field's type. The quoted description names the field so a failed lookup can report
 * which one is missing. unbind sets the same fields back to null so the activity stops holding on
 * to its views.
 */
package com.allador.android.mvp.profile;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;
import com.allador.android.ui.view.YellowButton;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the required lookup, so a layout without this id stops binding here
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.toolbar_custom_title, "field 'customTitle'");
    target.customTitle = finder.castView(view, R.id.toolbar_custom_title, "field 'customTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.toolbar_profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.toolbar_profile_name, "field 'profileName'");
    target.profileName = finder.castView(view, R.id.toolbar_profile_name, "field 'profileName'");
    view = finder.findRequiredView(source, R.id.toolbar_profile_tagline, "field 'profileTagline'");
    target.profileTagline = finder.castView(view, R.id.toolbar_profile_tagline, "field 'profileTagline'");
    view = finder.findRequiredView(source, R.id.toolbar_profile_bio, "field 'profileBio'");
    target.profileBio = finder.castView(view, R.id.toolbar_profile_bio, "field 'profileBio'");
    // This description names both the field and the click method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.toolbar_profile_follow_button, "field 'profileFollow' and method 'onClick'");
    target.profileFollow = finder.castView(view, R.id.toolbar_profile_follow_button, "field 'profileFollow'");
    // The debouncing listener keeps clicks in quick succession from running onClick more than
    // once; it forwards to target.onClick with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_profile_image_background, "field 'profileBackground'");
    target.profileBackground = finder.castView(view, R.id.toolbar_profile_image_background, "field 'profileBackground'");
  }

  /**
   * Clears every field that bind assigns; the click listener set in bind stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabs = null;
    target.customTitle = null;
    target.profileImage = null;
    target.profileName = null;
    target.profileTagline = null;
    target.profileBio = null;
    target.profileFollow = null;
    target.profileBackground = null;
  }
}
