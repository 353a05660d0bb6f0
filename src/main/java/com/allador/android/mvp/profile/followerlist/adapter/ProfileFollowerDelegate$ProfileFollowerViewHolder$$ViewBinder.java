/*
 * Binds the follower row's image, name and follow button into a ProfileFollowerViewHolder and
 * releases them again. bind looks up each view by id in the source, casts it into the holder's
 * field, and sends button clicks through a debouncing listener to onFollowClicked. unbind nulls
 * the same three fields so the holder no longer references the views.
 */
package com.allador.android.mvp.profile.followerlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;
import com.allador.android.ui.view.FollowButton;

public class ProfileFollowerDelegate$ProfileFollowerViewHolder$$ViewBinder<T extends ProfileFollowerDelegate.ProfileFollowerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_follower_image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.profile_follower_image, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.profile_follower_name, "field 'name'");
        target.name = finder.castView(view, R.id.profile_follower_name, "field 'name'");
        // The button view found here serves both the field below and the click listener, so one
        // lookup covers the field and onFollowClicked.
        view = finder.findRequiredView(source, R.id.profile_follower_follow_button, "field 'button' and method 'onFollowClicked'");
        target.button = finder.castView(view, R.id.profile_follower_follow_button, "field 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onFollowClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.imageView = null;
        target.name = null;
        target.button = null;
    }
}
