/*
 * Sets a bundled font on a TextView for each of the three standard view constructors, so the label
 * looks the same whether it is built in code or inflated from XML.
 */
package com.allador.android.mvp.feed.activities.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allador.android.ui.textviews.CustomFontTextView;

/**
 * The "N MORE" label after the thumbnails of a multiple-items feed row, in the medium font.
 */
public class FeedOverFlowView extends TextView {

    public FeedOverFlowView(Context context) {
        super(context);
        init(context);
    }

    public FeedOverFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedOverFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs last in each constructor, after the superclass has applied any XML attributes, so this
     * typeface replaces one set there.
     */
    private void init(Context context) {
        setTypeface(CustomFontTextView.getFont(context, "fonts/GothamRnd-Medium.otf"));
    }
}
