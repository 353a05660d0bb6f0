/*
 * Shows text in the Gotham Rounded Medium font. Each constructor runs the parent constructor first
 * and then applies the typeface that getFont loads from the asset path. The static getFont lets
 * other views, such as TagView, use the same face without being this class.
 */
package com.allador.android.ui.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * TextView in Gotham Rounded Medium.
 */
public class GothamMediumTextView extends CustomFontTextView {

    private static final String FONT_PATH = "fonts/GothamRnd-Medium.otf";

    public GothamMediumTextView(Context context) {
        super(context);
        setTypeface(getFont(context));
    }

    public GothamMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context));
    }

    public GothamMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getFont(context));
    }

    public static Typeface getFont(Context context) {
        // Hands the asset path to the two-argument getFont inherited from CustomFontTextView,
        // which does the loading.
        return getFont(context, FONT_PATH);
    }
}
