package com.allador.android.mvp.core.lce;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * INVISIBLE keeps the list's space, so the layout does not jump between states.
     */
    protected void hideAll() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        if (noContentView != null) {
            noContentView.hide();
        }
        if (networkErrorView != null) {
            networkErrorView.hide();
        }
    }

    /**
     * A pull-to-refresh has its own indicator, so the progress bar shows only for a full load.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        hideAll();
        if (!pullToRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        hideAll();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoContent() {
        hideAll();
        if (noContentView != null) {
            noContentView.show();
        } else {
            // Without a no-content view the empty list itself is the empty state.
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        hideAll();
        if (networkErrorView != null) {
            networkErrorView.setErrorMessage(getString(R.string.messages_network_error));
            networkErrorView.show();
        }
        Log.w(TAG, "Showing error: " + e);
    }
}
