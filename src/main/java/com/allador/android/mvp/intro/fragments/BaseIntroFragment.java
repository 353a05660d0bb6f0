/*
 * Base for the intro screens: when attached, it keeps the host activity as an IntroCallback so
 * that subclasses can report back to it.
 */
package com.allador.android.mvp.intro.fragments;

import android.app.Activity;

import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.intro.IntroCallback;

public abstract class BaseIntroFragment extends MvpBaseFragment {

    protected IntroCallback callback;

    public static final String LOG_NAME = "ONBOARDING";

    public BaseIntroFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // IntroCallback.
        callback = (IntroCallback) activity;
    }

    public IntroCallback getCallback() {
        return callback;
    }
}
