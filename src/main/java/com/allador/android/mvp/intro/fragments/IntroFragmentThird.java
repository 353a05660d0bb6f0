/*
 * Last intro screen: it shows either connect buttons for Facebook and Instagram or a continue
 * button, depending on the current profile. The profile comes from the login manager on resume, or
 * it is pushed in through updateProfile. An anonymous profile gets the connect options, while any
 * other profile, and a missing profile, gets continue. The connect buttons start ConnectActivity,
 * and continue asks the host callback to finish the intro.
 */
package com.allador.android.mvp.intro.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.entities.Profile;
import com.allador.android.entities.UserProfile;
import com.allador.android.mvp.connect.ConnectActivity;
import com.allador.android.mvp.connect.enums.ConnectSource;
import com.allador.android.mvp.connect.enums.ConnectType;
import com.allador.android.mvp.intro.IntroCallback;

public class IntroFragmentThird extends BaseIntroFragment {

    @Bind(R.id.intro_3_facebook_login)
    Button facebookButton;
    @Bind(R.id.intro_3_instragram_login)
    Button instagramButton;
    @Bind(R.id.intro_3_continue_button)
    Button continueButton;

    private boolean initialized = false;
    /**
     * Cached profile: once it is set, onResume reuses it instead of asking the login manager
     * again.
     */
    private UserProfile profile;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_intro_third;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Fetches the profile only while none is cached. A null result, even after the fetch, falls
     * back to the continue button.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (profile == null) {
            profile = getLoginManager().getProfile();
        }

        if (profile == null) {
            showContinue();
        } else
            updateViews(profile);
    }

    @Override
    public IntroCallback getCallback() {
        return super.getCallback();
    }

    /**
     * A null profile is still stored, which clears the cache so that the next onResume fetches
     * again, but the buttons are left as they are.
     */
    public void updateProfile(UserProfile profile) {
        initialized = true;
        this.profile = profile;
        if (profile != null) {
            updateViews(profile);
        }

    }

    void updateViews(Profile profile) {
        if (profile.isAnonymous()) {
            showConnectOptions();
        } else {
            showContinue();
        }
    }

    @OnClick(R.id.intro_3_facebook_login)
    void facebookConnectClicked() {
        // Both connect handlers build the same ConnectActivity intent and differ only in the
        // ConnectType they pass.
        Intent result = ConnectActivity.createInstanceStartConnect(getContext(), ConnectType.START_FACEBOOK, ConnectSource.INTRO);
        startActivity(result);
    }

    @OnClick(R.id.intro_3_instragram_login)
    void instagramConnectClicked() {
        Intent intent = ConnectActivity.createInstanceStartConnect(getContext(), ConnectType.START_INSTAGRAM, ConnectSource.INTRO);
        startActivity(intent);
    }

    @OnClick(R.id.intro_3_continue_button)
    void continueClicked() {
        getCallback().finishIntro();
    }

    /**
     * Each show method changes visibility only when all three buttons are bound, so before binding
     * or after unbind it does nothing.
     */
    private void showContinue() {
        if (facebookButton != null && instagramButton != null && continueButton != null) {
            facebookButton.setVisibility(View.GONE);
            instagramButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    private void showConnectOptions() {
        if (facebookButton != null && instagramButton != null && continueButton != null) {
            continueButton.setVisibility(View.GONE);
            instagramButton.setVisibility(View.VISIBLE);
            facebookButton.setVisibility(View.VISIBLE);
        }
    }

}
