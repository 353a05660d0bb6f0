/*
 * A LinearLayout that inflates the login popup layout into itself, binds its two login buttons and
 * its profile change view, and passes button taps on to an optional LoginPopupCallback. Every
 * constructor runs init, so the bound fields are set before any other method can be called. The
 * owner calls setCallback afterwards; taps that come before that are ignored.
 */
package com.allador.android.mvp.connect.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.ui.view.ProfileChangeView;

public class LoginPopupView extends LinearLayout {

    @Bind(R.id.login_facebook)
    TextView loginFacebook;
    @Bind(R.id.login_instagram)
    TextView login_instagram;
    @Bind(R.id.profile_change_view)
    ProfileChangeView profileChangeView;
    /**
     * Null until setCallback is called; both click handlers check it, so a tap with no callback
     * does nothing.
     */
    LoginPopupCallback callback;

    public LoginPopupView(Context context) {
        super(context);
        init();
    }

    public LoginPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only callable on Lollipop and later, where the four-argument LinearLayout constructor
     * exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoginPopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing attachToRoot as true makes this view the parent of the inflated children, so
        // ButterKnife.bind(this) below can find their ids.
        inflater.inflate(R.layout.createlogin_dialog, this, true);
        // Must come after inflate; binding first would fail because the required ids would not
        // exist yet.
        ButterKnife.bind(this);
    }

    public void setCallback(LoginPopupCallback callback) {
        this.callback = callback;
    }

    /**
     * Called from the click listener that ButterKnife installs for this id, which is why the
     * method is not private.
     */
    @OnClick(R.id.login_facebook)
    void loginFacebook() {
        if (callback != null) {
            callback.loginFacebookClicked();
        }
    }

    @OnClick(R.id.login_instagram)
    void loginInstagram() {
        if (callback != null) {
            callback.loginInstagramClicked();
        }
    }

    /**
     * Returns the bound view, which is non-null after construction, so the owner can set it up.
     */
    public ProfileChangeView getProfileChangeView() {
        return profileChangeView;
    }

    /**
     * Implemented by the owner; each method runs once for each tap that gets past the debouncing.
     */
    public interface LoginPopupCallback {
        void loginFacebookClicked();

        void loginInstagramClicked();
    }
}
