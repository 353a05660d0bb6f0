/*
 * A RelativeLayout that switches between loading, content, empty and error states by toggling
 * three children: a RecyclerView, a ProgressBar and an information FrameLayout. Each show method
 * first calls hideAll, so at most one child is visible afterwards and the most recent call decides
 * which. Every constructor binds the views in init, so they exist before any show call.
 */
package com.allador.android.mvp.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;

public class EasyLceView extends RelativeLayout {

    private static final String TAG = "LceView";
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.information_view)
    FrameLayout informationView;

    public EasyLceView(Context context) {
        super(context);
        init();
    }

    public EasyLceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyLceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyLceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // View.inflate with this as the root attaches the layout's children directly, so the bind
        // below can find their ids.
        inflate(getContext(), R.layout.easy_lce_view, this);
        Log.d(TAG, "Init called");
        ButterKnife.bind(this);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden child in its layout space while it is not
     * shown.
     */
    public void hideAll() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        informationView.setVisibility(View.INVISIBLE);
    }

    public void showLoading(boolean pullToRefresh) {
        hideAll();
        // A pull-to-refresh load leaves every child hidden, including a list that was showing;
        // only a full load shows the spinner.
        if (!pullToRefresh)
            progressBar.setVisibility(View.VISIBLE);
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

    /**
     * Returns the bound list, which is non-null after construction, for callers to configure.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
