/*
 * Gives an activity the LceView states by passing each show call to a throwaway LceStates built
 * over its bound views, and exposes the list so subclasses can fill it. Unlike the fragment
 * version it picks no layout of its own.
 */
package com.allador.android.mvp.core.lce;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;
import com.allador.android.util.Log;
import com.allador.libs.easymvp.view.LceView;

/**
 * Activity counterpart of LceMvpFragment. The content view must hold recycler_view and
 * progress_bar; no_content_view and network_error_view are used when it has them. The views are
 * bound when the subclass sets its content view.
 */
public abstract class LceMvpActivity<M> extends MvpBaseActivity implements LceView<M> {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Nullable
    @Bind(R.id.no_content_view)
    NoContentView noContentView;

    @Nullable
    @Bind(R.id.network_error_view)
    NetworkErrorView networkErrorView;

    /**
     * Null until the views are bound and null again after unbind.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * A new LceStates on each call reads the current field values, so it always matches what is
     * bound now. A show call made before binding fails in hideAll on the null list.
     */
    private LceStates states() {
        return new LceStates(recyclerView, progressBar, noContentView, networkErrorView);
    }

    protected void hideAll() {
        states().hideAll();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        states().showLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        states().showContent();
    }

    @Override
    public void showNoContent() {
        states().showNoContent();
    }

    /**
     * Every error shows the same network-error string, and the throwable reaches only the warning
     * log. pullToRefresh is ignored, so an error during a refresh still hides the list.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        states().showError(getString(R.string.messages_network_error));
        Log.w(TAG, "Showing error: " + e);
    }
}
