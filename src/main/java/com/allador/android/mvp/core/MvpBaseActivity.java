package com.allador.android.mvp.core;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.allador.android.mvp.base.BaseAlladorActivity;

/**
 * Base for the MVP screens. Subclasses inject their presenter in injectDependencies, which runs
 * before any other onCreate work, and get their @Bind views bound as soon as they set a content
 * view.
 */
public abstract class MvpBaseActivity extends BaseAlladorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected first, so the presenter exists when the subclass's onCreate, restored
        // fragments and onPostCreate use it.
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by every setContentView variant once the layout is in place.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    /**
     * Hook for the subclass's component. BaseAlladorActivity injects its own fields itself, so
     * there is nothing to inject at this level.
     */
    protected void injectDependencies() {
    }
}
