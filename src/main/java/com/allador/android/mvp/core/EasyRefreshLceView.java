/*
 * A RelativeLayout with the same loading, content, empty and error switching as EasyLceView, with
 * the list inside a SwipeRefreshLayout. A user's pull reaches onRefresh, which passes it on to the
 * registered OnRefreshListener, or cancels the spinner when none is set. hideAll also stops a
 * running refresh spinner, so every show method ends the refresh except showLoading(true), which
 * changes nothing. Callers can also start and stop the spinner directly.
 */
package com.allador.android.mvp.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.devcamera.library.ui.InformationView;

public class EasyRefreshLceView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LceView";
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.information_view)
    InformationView informationView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setRefreshListener is called; onRefresh checks for that.
     */
    private OnRefreshListener refreshListener;

    public EasyRefreshLceView(Context context) {
        super(context);
        init();
    }

    public EasyRefreshLceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRefreshLceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyRefreshLceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.easy_refresh_lce_view, this);
        Log.d(TAG, "Init called");
        ButterKnife.bind(this);
        // Registered after bind has set swipeRefreshLayout; this view handles every pull itself.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onDragToRefresh();
        } else {
            // With no listener, nothing would ever stop the spinner, so it is cleared at once.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void hideAll() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        informationView.setVisibility(View.INVISIBLE);
        stopRefreshInternal();
    }

    private void stopRefreshInternal() {
        // The check skips setRefreshing(false) when no refresh is running.
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showLoading(boolean pullToRefresh) {
        // During a pull-to-refresh load the swipe spinner already shows progress, so the children
        // and the refresh stay as they are. For example, showContent followed by showLoading(true)
        // keeps the list visible.
        if (!pullToRefresh) {
            hideAll();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void showContent() {
        hideAll();
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showNoContent() {
        hideAll();
        informationView.setVisibility(View.VISIBLE);
    }

    public void showError(Throwable e, boolean pullToRefresh) {
        hideAll();
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * SwipeRefreshLayout calls its listener only for a user pull, so this shows the spinner
     * without calling onRefresh.
     */
    public void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void stopRefresh() {
        stopRefreshInternal();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public InformationView getInformationView() {
        return informationView;
    }

    /**
     * Implemented by the owner to reload on a pull; the owner ends the spinner through a show
     * method or stopRefresh.
     */
    public interface OnRefreshListener {
        void onDragToRefresh();
    }

}
