package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.allador.android.R;

/**
 * Follow toggle in the rounded red style: "Follow" on the transparent look while not following,
 * "Following" on the red fill while following. Starts as not following.
 */
public class FollowButton extends RedRoundedButton {

    private boolean following;

    public FollowButton(Context context) {
        super(context);
        setFollowing(false);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFollowing(false);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFollowing(false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFollowing(false);
    }

    public void setFollowing(boolean following) {
        this.following = following;
        if (following) {
            setRedBackground(getContext());
            setText(R.string.following);
        } else {
            setTransparentBackground(getContext());
            setText(R.string.follow);
        }
    }

    /**
     * Flips the shown state, e.g. right on a tap before the server has answered.
     */
    public void shiftFollowingState() {
        setFollowing(!following);
    }
}
