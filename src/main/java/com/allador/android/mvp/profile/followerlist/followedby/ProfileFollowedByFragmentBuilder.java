/*
 * Creates ProfileFollowedByFragment instances with isMe and profileId stored in a Bundle, and
 * reads them back into the fragment's fields. The build methods attach the arguments, and
 * injectArguments later copies them out. It fails with IllegalStateException if the bundle or
 * either key is missing.
 */
package com.allador.android.mvp.profile.followerlist.followedby;

import android.os.Bundle;

public final class ProfileFollowedByFragmentBuilder {
    private final Bundle mArguments;

    public ProfileFollowedByFragmentBuilder(boolean isMe, long profileId) {
        mArguments = new Bundle();
        mArguments.putBoolean("isMe", isMe);
        mArguments.putLong("profileId", profileId);
    }

    public static ProfileFollowedByFragment newProfileFollowedByFragment(boolean isMe, long profileId) {

        return new ProfileFollowedByFragmentBuilder(isMe, profileId).build();
    }

    /**
     * The containsKey checks matter because getBoolean and getLong return false and 0 for absent
     * keys, which would otherwise pass as real values.
     */
    public static final void injectArguments(ProfileFollowedByFragment fragment) {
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

    public ProfileFollowedByFragment build() {
        ProfileFollowedByFragment fragment = new ProfileFollowedByFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Attaches the same Bundle object that the no-argument build uses, so every fragment built
     * from one builder shares it.
     */
    public <F extends ProfileFollowedByFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
