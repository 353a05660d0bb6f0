/*
 * Creates ProfileFollowingFragment instances that carry isMe and profileId in an argument Bundle,
 * and reads those values back into the fragment's fields. The constructor writes both keys.
 * injectArguments later requires the Bundle and both keys, and throws IllegalStateException if any
 * of them is missing.
 */
package com.allador.android.mvp.profile.followerlist.following;

import android.os.Bundle;

public final class ProfileFollowingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ProfileFollowingFragmentBuilder(boolean isMe, long profileId) {
    mArguments.putBoolean("isMe", isMe);
    mArguments.putLong("profileId", profileId);
  }

  public static ProfileFollowingFragment newProfileFollowingFragment(boolean isMe, long profileId) {
    return new ProfileFollowingFragmentBuilder(isMe, profileId).build();
  }

  /**
   * The key strings must match those written in the constructor. The Bundle itself is checked
   * first, then isMe, then profileId.
   */
  public static final void injectArguments(ProfileFollowingFragment fragment) {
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

  public ProfileFollowingFragment build() {
    ProfileFollowingFragment fragment = new ProfileFollowingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the arguments. The same mArguments object is passed to every
   * fragment built from this builder.
   */
  public <F extends ProfileFollowingFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
