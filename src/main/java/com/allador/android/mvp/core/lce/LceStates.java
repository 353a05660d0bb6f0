package com.allador.android.mvp.core.lce;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;

/**
 * The loading, content, no-content and error states of LceMvpActivity and LceMvpFragment over their
 * bound views. recycler_view and progress_bar are required; the no-content and error views are
 * used when the layout has them. Only one state view is visible at a time.
 */
class LceStates {

    private final RecyclerView recyclerView;
    private final ProgressBar progressBar;
    private final NoContentView noContentView;
    private final NetworkErrorView networkErrorView;

    LceStates(RecyclerView recyclerView, ProgressBar progressBar, NoContentView noContentView,
              NetworkErrorView networkErrorView) {
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.noContentView = noContentView;
        this.networkErrorView = networkErrorView;
    }

    /**
     * INVISIBLE keeps the list's space, so the layout does not jump between states.
     */
    void hideAll() {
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
     * A pull-to-refresh has its own indicator and keeps what is shown; only a full load switches to
     * the progress bar.
     */
    void showLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            hideAll();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    void showContent() {
        hideAll();
        recyclerView.setVisibility(View.VISIBLE);
    }

    void showNoContent() {
        hideAll();
        if (noContentView != null) {
            noContentView.show();
        } else {
            // Without a no-content view the empty list itself is the empty state.
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    void showError(String message) {
        hideAll();
        if (networkErrorView != null) {
            networkErrorView.setErrorMessage(message);
            networkErrorView.show();
        }
    }
}
