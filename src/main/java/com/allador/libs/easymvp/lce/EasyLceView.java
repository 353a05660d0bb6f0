/*
 * A RelativeLayout that inflates a fixed layout holding a list, a progress bar and an information
 * panel. It switches which of these is visible for the loading, content, empty and error states.
 * Every constructor ends in init, so the child fields are bound however the view is created. Each
 * show method first hides all three children.
 */
package com.allador.libs.easymvp.lce;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterfork.Bind;
import butterfork.ButterFork;

import com.allador.libs.easymvp.R;

public class EasyLceView extends RelativeLayout {
  private static final String TAG = "LceView";

  @Bind("recycler_view") RecyclerView recyclerView;
  @Bind("progress_bar") ProgressBar progressBar;
  @Bind("information_view") FrameLayout informationView;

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

  /**
   * Inflation must come before binding, because the bound ids only exist once the layout has been
   * added to this view.
   */
  private void init() {
    inflate(getContext(), R.layout.mvp_lce_layout, this);
    Log.d(TAG, "Init called");
    ButterFork.bind(this);
  }

  /**
   * INVISIBLE keeps the children's layout space, unlike GONE.
   */
  public void hideAll() {
    recyclerView.setVisibility(INVISIBLE);
    progressBar.setVisibility(INVISIBLE);
    informationView.setVisibility(INVISIBLE);
  }

  public void showLoading(boolean pullToRefresh) {
    hideAll();
    // On pull-to-refresh all three children stay hidden.
    if (! pullToRefresh) {
      progressBar.setVisibility(VISIBLE);
    }
  }

  public void showContent() {
    hideAll();
    recyclerView.setVisibility(VISIBLE);
  }

  /**
   * Hides the list and shows the information view as the empty state.
   */
  public void showNoContent() {
    hideAll();
    informationView.setVisibility(VISIBLE);
  }

  /**
   * Only hides the three children. The throwable and the flag are not used here.
   */
  public void showError(Throwable e, boolean pullToRefresh) {
    hideAll();
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }
}
