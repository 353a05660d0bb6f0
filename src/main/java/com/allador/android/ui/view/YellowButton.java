/*
 * A Button with a fixed medium font that switches between two looks. The first, applied on
 * creation, is a transparent background with a yellow border and white text; the second is a
 * filled yellow background with red text. Callers switch between them at runtime by calling
 * setYellowBackground or setTransparentBackground with a Context.
 */
package com.allador.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.allador.android.R;
import com.allador.android.ui.textviews.GothamMediumTextView;

public class YellowButton extends Button {

  public YellowButton(Context context) {
    super(context);
    init(context);
  }

  public YellowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public YellowButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public YellowButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    this.setTypeface(GothamMediumTextView.getFont(context));
    setTransparentBackground(context);
  }

  /**
   * The drawable comes from the passed context, but the text color comes from this view's own
   * resources.
   */
  public void setTransparentBackground(Context context) {
    setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_corner_yellow_border_transparent_background ));
    setTextColor(getResources().getColor(R.color.white));
  }

  public void setYellowBackground(Context context) {
    setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_corner_yellow_background ));
    setTextColor(getResources().getColor(R.color.snap_red));
  }
}
