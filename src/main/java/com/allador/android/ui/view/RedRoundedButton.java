/*
 * A Button with a fixed font that switches between two rounded styles. One is a transparent
 * background with red text, which every constructor applies; the other is a red background with
 * white text. Both style methods take a Context for loading the drawable and can be called at any
 * time to change the look.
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

public class RedRoundedButton extends Button{
    public RedRoundedButton(Context context) {
        super(context);
        init(context);
    }

    public RedRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedRoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor is only usable from Lollipop on, the first level where Button has a
     * four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedRoundedButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setTypeface(GothamMediumTextView.getFont(context));
        setTransparentBackground(context);
    }

    public void setTransparentBackground(Context context){
        // The drawable comes from the context passed in, while the text color comes from this
        // view's own resources.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_corner_transparent_background));
        setTextColor(getResources().getColor(R.color.snap_red));
    }

    public void setRedBackground(Context context){
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_corner_red_background));
        setTextColor(getResources().getColor(R.color.white));
    }
}
