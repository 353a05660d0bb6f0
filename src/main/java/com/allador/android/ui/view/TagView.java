package com.allador.android.ui.view;

import android.app.ActionBar;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.allador.android.R;
import com.allador.android.ui.textviews.GothamMediumTextView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * One tag of a TagList. The tag id is the tag's index in the list, so a click can be mapped back
 * to its tag. The type picks the look: TYPE_RED (red text, red outline) for light backgrounds,
 * TYPE_WHITE (white text on red) for the intro screens.
 */
public class TagView extends TextView {

    public static final int TYPE_RED = 0;
    public static final int TYPE_WHITE = 1;

    private int tagId;

    public TagView(Context context) {
        super(context);
        init(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTypeface(GothamMediumTextView.getFont(context));
        setTextSize(13);
        setGravity(Gravity.CENTER_VERTICAL);
        setAllCaps(true);

        // FlowLayout params, like ToggleTagView, so the margins apply inside a TagList. Margins and
        // padding are raw pixels.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 10, 10, 5);
        setLayoutParams(lp);

        setTagType(TYPE_RED);
        setPadding(25, 20, 25, 20);
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagType(int tagType) {
        if (tagType == TYPE_WHITE) {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.button_corner_red_background));
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.button_corner_transparent_background));
            setTextColor(ContextCompat.getColor(getContext(), R.color.snap_red));
        }
    }
}
