/*
 * A FloatingActionButton that limits its measured size. onMeasure shrinks each incoming measure
 * spec whose size exceeds getMaxWidth, keeps that spec's mode, and then lets the superclass
 * measure with the limited specs.
 */
package net.galveren.devcamera.library.ui;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

class SnapButtonView extends FloatingActionButton {

    public SnapButtonView(Context context) {
        super(context);
    }

    public SnapButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnapButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMax = getMaxWidth();
        if (widthSize > widthMax) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthMax,  MeasureSpec.getMode(widthMeasureSpec));
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height is limited by the same max width value. For example, with a max of 200, an
        // incoming height spec of 300 AT_MOST becomes 200 AT_MOST.
        int heightMax = getMaxWidth();
        if (heightSize > heightMax) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMax,  MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
