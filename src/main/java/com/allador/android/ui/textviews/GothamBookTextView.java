/*
 * Shows text in the Gotham Rounded Book asset font: every constructor sets the typeface once the
 * superclass is built, and the font comes from CustomFontTextView's shared cache, so many views
 * reuse one Typeface.
 */
package com.allador.android.ui.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * TextView in Gotham Rounded Book.
 */
public class GothamBookTextView extends CustomFontTextView {

    private static final String FONT_PATH = "fonts/GothamRnd-Book.otf";

    public GothamBookTextView(Context context) {
        super(context);
        setTypeface(getFont(context));
    }

    public GothamBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context));
    }

    public GothamBookTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getFont(context));
    }

    /**
     * Static, so callers without a view can get the same cached font.
     */
    public static Typeface getFont(Context context) {
        return getFont(context, FONT_PATH);
    }
}
