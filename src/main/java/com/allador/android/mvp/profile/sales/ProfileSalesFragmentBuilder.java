/*
 * Packs isMe and profileId into a Bundle for ProfileSalesFragment and unpacks them into its @Arg
 * fields. The constructor writes both keys. injectArguments throws IllegalStateException if the
 * Bundle or either key is absent, checking the Bundle first.
 */
package com.allador.android.mvp.profile.sales;

import android.os.Bundle;

public final class ProfileSalesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ProfileSalesFragmentBuilder(boolean isMe, long profileId) {
    mArguments.putBoolean("isMe", isMe);
    mArguments.putLong("profileId", profileId);
  }

  public static ProfileSalesFragment newProfileSalesFragment(boolean isMe, long profileId) {
    return new ProfileSalesFragmentBuilder(isMe, profileId).build();
  }

  /**
   * The keys read here must equal those written in the constructor. For example, a fragment
   * created with new ProfileSalesFragment() and never given setArguments fails at the first check.
   */
  public static final void injectArguments(ProfileSalesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }

    if (!args.containsKey("isMe")) {
      throw new IllegalStateException("required argument isMe is not set");
    }
    fragment.isMe = args.getBoolean("isMe");

    if (!args.containsKey("profileId")) {
      throw new IllegalStateException("required argument profileId is not set");
    }
    fragment.profileId = args.getLong("profileId");
  }

  public ProfileSalesFragment build() {
    ProfileSalesFragment fragment = new ProfileSalesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ProfileSalesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
